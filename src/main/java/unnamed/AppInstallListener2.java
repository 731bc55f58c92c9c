/*
 * When a dialog is dismissed, submits the fragment presenter's data, but only if the pending type
 * is "appInstall" and a presenter exists; otherwise the dismissal does nothing.
 */
package unnamed;

public class AppInstallListener2 implements DialogDismissListener {
    public final GuessSizeFragment owner;

    public AppInstallListener2(GuessSizeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        GuessSizeFragment guessSizeFragment = this.owner;
        // The literal is on the left of equals, so a null pending type fails the check instead of
        // throwing.
        if ("appInstall".equals(GuessSizeFragment.getPendingType(guessSizeFragment)) && GuessSizeFragment.getPresenter(guessSizeFragment) != null) {
            GuessSizeFragment.getPresenter(guessSizeFragment).submitData();
        }
    }
}

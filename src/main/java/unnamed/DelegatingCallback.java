/*
 * Relays a dialog dismissal first to the fragment itself, then to the fragment's listener if one
 * is set.
 */
package unnamed;

public class DelegatingCallback implements DialogDismissListener {
    public DelegatingCallback(LuckyFlopFragment target) {
        this.target = target;
    }

    public final LuckyFlopFragment target;

    @Override
    public void onDismiss() {
        target.onDialogDismissed();
        // The listener is read again for the call, so it is assumed not to change between the
        // check and the call.
        if (LuckyFlopFragment.getListener(target) != null) {
            LuckyFlopFragment.getListener(target).onDialogDismissed();
        }
    }
}

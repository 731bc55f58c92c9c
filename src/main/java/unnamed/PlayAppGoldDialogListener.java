/*
 * On dismissal, forwards code 2 to the fragment's presenter, skipped once the fragment is no
 * longer alive so a closed page is not touched.
 */
package unnamed;

/**
 * Reloads the charging page once the app-trial gold dialog closes.
 */
public class PlayAppGoldDialogListener implements DialogDismissListener {
    public final BatteryChangeFragment owner;

    public PlayAppGoldDialogListener(BatteryChangeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (!owner.isNotAlive()) {
            owner.forwardToPresenter(2);
        }
    }
}

/*
 * When the dialog it listens to is dismissed, asks the owning fragment to forward code 2 to its
 * presenter, unless the fragment is no longer alive.
 */
package unnamed;

/**
 * Reloads the charging page once the charge-box gold dialog closes.
 */
public class BoxGoldDialogListener implements DialogDismissListener {
    public final BatteryChangeFragment owner;

    public BoxGoldDialogListener(BatteryChangeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (!owner.isNotAlive()) {
            owner.forwardToPresenter(2);
        }
    }
}

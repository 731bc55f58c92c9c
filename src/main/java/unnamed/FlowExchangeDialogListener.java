/*
 * When the dialog closes, forwards request code 2 to the charging page's presenter, but only while
 * the fragment is still alive.
 */
package unnamed;

/**
 * Reloads the charging page once the flow-exchange dialog closes.
 */
public class FlowExchangeDialogListener implements DialogDismissListener {
    public final BatteryChangeFragment owner;

    public FlowExchangeDialogListener(BatteryChangeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (!owner.isNotAlive()) {
            owner.forwardToPresenter(2);
        }
    }
}

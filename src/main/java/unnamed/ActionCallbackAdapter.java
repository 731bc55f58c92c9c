/*
 * Dialog dismiss listener that tells the owning battery-change fragment to forward action code 2
 * to its presenter.
 */
package unnamed;

class ActionCallbackAdapter implements DialogDismissListener {

    private final BatteryChangeFragment owner;

    ActionCallbackAdapter(BatteryChangeFragment outer) {
        this.owner = outer;
    }

    @Override
    public void onDismiss() {
        owner.forwardToPresenter(2);
    }
}

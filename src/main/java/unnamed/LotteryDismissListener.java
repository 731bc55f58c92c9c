/*
 * Passes a dialog dismissal on to the owning fragment's presenter when one exists, then logs it.
 */
package unnamed;

public class LotteryDismissListener implements DialogDismissListener {

    public final CircleLotteryFragment owner;

    public LotteryDismissListener(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (CircleLotteryFragment.getPresenter(owner) != null) {
            CircleLotteryFragment.getPresenter(owner).handleDialogDismiss();
        }
        LogUtils.logError("CircleLotteryView", "Dialog dismiss ");
    }
}

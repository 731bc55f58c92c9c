package unnamed;

public class LotteryDismissListener implements DismissCallback {

    public final CircleLotteryFragment owner;

    public LotteryDismissListener(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogDismiss() {
        // With no presenter the dismissal is only logged.
        if (CircleLotteryFragment.getPresenter(owner) != null) {
            CircleLotteryFragment.getPresenter(owner).handleDialogDismiss();
        }
        LogUtils.logError("CircleLotteryView", "Dialog dismiss ");
    }
}

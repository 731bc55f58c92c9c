/*
 * Dismiss callback for a dialog shown over CircleLotteryFragment. When the dialog closes, it asks
 * the fragment's presenter to refresh the lottery if a presenter exists, then logs the dismissal.
 */
package unnamed;

public class CircleLotteryDialogListener implements DialogDismissListener {

    public final CircleLotteryFragment lotteryView;

    public CircleLotteryDialogListener(CircleLotteryFragment lotteryView) {
        this.lotteryView = lotteryView;
    }

    @Override
    public void onDismiss() {
        if (CircleLotteryFragment.getPresenter(lotteryView) != null) {
            CircleLotteryFragment.getPresenter(lotteryView).refreshLottery();
        }
        LogUtils.logError("CircleLotteryView", "Dialog dismiss ");
    }
}

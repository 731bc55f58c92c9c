/*
 * The success flag of the dismissal is ignored: resetPresenter runs whatever outcome the dialog
 * reports.
 */
package unnamed;

/** When the circle lottery's task-gold dialog closes, the lottery's ads are set up afresh. */
public class SdkDialogListener implements GoldDialogFragment.OnDismissCallback {
    public final CircleLotteryFragment owner;

    public SdkDialogListener(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(boolean success) {
        owner.resetPresenter();
    }
}

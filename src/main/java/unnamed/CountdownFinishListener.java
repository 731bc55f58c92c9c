/*
 * When the dialog is dismissed, resets the owning fragment's presenter, then schedules a
 * CountdownFinishTask to run 300 ms later.
 */
package unnamed;

public class CountdownFinishListener implements DialogDismissListener {
    public final CircleLotteryFragment owner;

    public CountdownFinishListener(CircleLotteryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.resetPresenter();
        ThreadUtil.postDelayed(new CountdownFinishTask(this), 300);
    }
}

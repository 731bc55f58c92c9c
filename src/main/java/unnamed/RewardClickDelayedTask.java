/*
 * Runs the view holder's initTracking as a BaseTask, but only while
 * CircleLotteryView.accessContext still yields a context for that holder; otherwise nothing
 * happens.
 */
package unnamed;

/** A second after a banner tap on the circle lottery, the banner is loaded again. */
public class RewardClickDelayedTask extends BaseTask {
    public final RewardClickListener listener;

    public RewardClickDelayedTask(RewardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (CircleLotteryView.accessContext(listener.viewHolder) != null) {
            listener.viewHolder.initTracking();
        }
    }
}

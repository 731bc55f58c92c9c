/*
 * Task that calls requestBannerAds on the listener's view, but only while
 * GuessIdiomView.getActivity still returns an activity.
 */
package unnamed;

/** A second after a banner tap on the idiom page, the banner is loaded again. */
public class DelayedCloseRunnable extends BaseTask {
    public final TaskAdClickListener listener;

    public DelayedCloseRunnable(TaskAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (GuessIdiomView.getActivity(listener.task) != null) {
            listener.task.requestBannerAds();
        }
    }
}

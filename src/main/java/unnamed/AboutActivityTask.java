/*
 * Runs one step of the about screen's countdown: it lowers the activity's seconds first and then
 * calls continueCountdown, so the continuation sees the already-lowered value.
 */
package unnamed;

import com.garrilix.yundong.Ui.AboutActivity;

public class AboutActivityTask extends BaseTask {
    public final AboutActivity mActivity;

    public AboutActivityTask(AboutActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        AboutActivity.decrementSeconds(mActivity);
        AboutActivity.continueCountdown(mActivity);
    }
}

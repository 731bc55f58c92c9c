/*
 * Each run first lowers the About screen's exit count through decrementExitSeconds, then calls
 * continueExitCountdown on the same activity.
 */
package unnamed;

import com.garrilix.yundong.Ui.AboutActivity;

/**
 * One tick of the exit dialog's countdown on the About screen.
 */
public class ExitCountdownTask extends BaseTask {
    public final AboutActivity activity;

    public ExitCountdownTask(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AboutActivity.decrementExitSeconds(activity);
        AboutActivity.continueExitCountdown(activity);
    }
}

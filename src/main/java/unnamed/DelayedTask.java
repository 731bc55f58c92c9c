/*
 * Task that only calls showAd on the RewardVideoActivity it holds; the delay comes from whoever
 * posts it.
 */
package unnamed;

import com.garrilix.yundong.Ui.RewardVideoActivity;

/**
 * Shows the loaded reward video of RewardVideoActivity (posted 100 ms after the load).
 */
public class DelayedTask extends BaseTask {

    public final RewardVideoActivity activity;

    public DelayedTask(RewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showAd();
    }
}

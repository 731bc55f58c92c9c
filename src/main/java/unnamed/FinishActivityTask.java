/*
 * Task whose run finishes the gold reward video activity it was given at construction.
 */
package unnamed;

import com.garrilix.yundong.Ui.GoldRewardVideoActivity;

public class FinishActivityTask extends BaseTask {
    public final GoldRewardVideoActivity activity;

    public FinishActivityTask(GoldRewardVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.finish();
    }
}

package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

/**
 * For a returning user, HomeActivity checks for an app update 2 s after it starts.
 */
public class ReturningUserTask extends BaseTask {
    public final HomeActivity activity;

    public ReturningUserTask(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        HomeActivity.callInitUpdateApp(activity);
    }
}

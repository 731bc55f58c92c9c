/*
 * When run, finishes the held HomeActivity unless it is already finishing or destroyed, so a late
 * run does nothing to a closed screen.
 */
package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

/**
 * The delayed exit of HomeActivity for an ExitAppEvent that does not exit at once.
 */
public class ExitAppTask extends BaseTask {
    public final HomeActivity activity;

    public ExitAppTask(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}

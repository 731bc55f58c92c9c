/*
 * Deferred start-up step of HomeActivity. It leaves a finishing or destroyed activity alone, and
 * shows the update dialog directly only when the state is not yet saved.
 */
package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

/**
 * Shows the new-user gift dialog 2 s after HomeActivity starts. When the activity's state is
 * already saved, the dialog waits for the next onResume.
 */
public class HomeSplashRunnable extends BaseTask {
    public final HomeActivity activity;

    public HomeSplashRunnable(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // With the state saved, the step is only flagged, and HomeActivity takes it up later.
        if (HomeActivity.isStateSaved(activity)) {
            HomeActivity.setPendingAdLoad(activity, true);
        } else {
            HomeActivity.callShowUpdateDialog(activity);
        }
    }
}

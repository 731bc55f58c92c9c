/*
 * A posted task that starts HomeActivity's app-update check when it runs, but only while that
 * activity is still alive.
 */
package unnamed;

import com.garrilix.yundong.home.activity.HomeActivity;

/**
 * Runs the update check that an AppUpdateEvent asked HomeActivity for.
 */
public class AppUpdateTask extends BaseTask {
    public final HomeActivity activity;

    public AppUpdateTask(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // The task may run after the page was left, so a dying activity gets no check.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        HomeActivity.callInitUpdateApp(activity);
    }
}

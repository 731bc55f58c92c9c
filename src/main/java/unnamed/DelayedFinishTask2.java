/*
 * Deferred check on a LockerActivity: finishes it unless its screen helper still reports mRunning.
 */
package unnamed;

import com.garrilix.yundong.locker.activity.LockerActivity;

/**
 * Runs 1 s after the full-screen video was asked for: closes the locker when no video is loading any more
 * (it failed, or it plays in its own screen).
 */
public class DelayedFinishTask2 extends BaseTask {

    public final LockerActivity activity;

    public DelayedFinishTask2(LockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips an activity that is already finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A null helper counts the same as one that stopped running, so the locker closes in both
        // cases.
        if (activity.screenHelper == null || !activity.screenHelper.mRunning) {
            activity.finish();
        }
    }
}

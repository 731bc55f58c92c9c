/*
 * Deferred check on a LockerActivity: finishes it unless its ad dialog is currently showing.
 */
package unnamed;

import com.garrilix.yundong.locker.activity.LockerActivity;

/**
 * Runs 5 s after the lock-screen dialog: closes the locker unless its dialog is still open.
 */
public class DelayedDialogTask extends BaseTask {

    public final LockerActivity activity;

    public DelayedDialogTask(LockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A locker that is already finishing or destroyed is left alone, so this task does not
        // finish it a second time.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A dialog that was never created counts as not showing.
        if (activity.adDialog == null || !activity.adDialog.isShowing()) {
            activity.finish();
        }
    }
}

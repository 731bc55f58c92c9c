/*
 * Finishes the lock-screen activity only when it is neither finishing nor destroyed, so a delayed
 * run after the screen has closed does nothing.
 */
package unnamed;

import com.garrilix.yundong.locker.activity.LockerActivity;

/**
 * 关闭锁屏
 */
public class LockerFinishTask extends BaseTask {

    public final LockerActivity activity;

    public LockerFinishTask(LockerActivity lockerActivity) {
        activity=lockerActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() &&
                !activity.isDestroyed()) {
            activity.finish();
        }
    }
}

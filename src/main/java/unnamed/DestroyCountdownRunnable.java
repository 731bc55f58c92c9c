/*
 * One countdown tick: lowers the activity's destroyCountdown by one, then calls
 * startDestroyCountdown.
 */
package unnamed;

import com.garrilix.yundong.Ui.UserSettingActivity;

/**
 * One tick of the destroy-account dialog's countdown on the settings screen.
 */
public class DestroyCountdownRunnable extends BaseTask {
    public final UserSettingActivity activity;

    public DestroyCountdownRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes first, so startDestroyCountdown sees the new remaining value.
        activity.destroyCountdown--;
        activity.startDestroyCountdown();
    }
}

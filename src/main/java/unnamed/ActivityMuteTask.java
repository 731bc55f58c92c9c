/*
 * Runnable that, when run, logs "mute" under the h5 game page tag and passes the string
 * javascript:mute() to the activity's b method.
 */
package unnamed;

import com.cmcm.cmgame.activity.H5GameActivity;

public class ActivityMuteTask implements Runnable {
    public final H5GameActivity activity;

    public ActivityMuteTask(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtils.log("gamesdk_h5gamepage", "mute");
        activity.b("javascript:mute()");
    }
}

/*
 * Reads the activity from the switch listener, stores its NotificationManager on it and posts
 * through NotificationHelper, choosing the builder by API level.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.garrilix.yundong.Ui.UserSettingActivity;

/**
 * Shows the status-bar notification again after the settings switch was turned on.
 */
public class NotificationOnTask extends BaseTask {
    public final NotificationSwitchListener settingsHolder;

    public NotificationOnTask(NotificationSwitchListener holder) {
        settingsHolder = holder;
    }

    @Override
    public void run() {
        UserSettingActivity activity = settingsHolder.activity;
        // Stored first because both branches read the manager back through getNotificationManager.
        UserSettingActivity.setNotificationManager(activity, (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Channels exist only from API 26; on API 24 and 25 the channel builder is used and
            // its id is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.createChannels(activity);
            }
            NotificationHelper.getInstance().showNotification(activity, UserSettingActivity.getNotificationManager(activity));
        } else {
            NotificationHelper.getInstance().showLegacyNotification(activity, UserSettingActivity.getNotificationManager(activity));
        }
    }
}

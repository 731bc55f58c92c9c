package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class ClearNotificationTask extends BaseTask {
    public final NotificationSwitchListener settingsHolder;

    public ClearNotificationTask(NotificationSwitchListener holder) {
        settingsHolder = holder;
    }

    @Override
    public void run() {
        // The activity's NotificationManager is stored first. The next line reads it back to cancel
        // the status-bar notification that NotificationHelper shows.
        UserSettingActivity.setNotificationManager(settingsHolder.activity, (NotificationManager) settingsHolder.activity.getSystemService(Context.NOTIFICATION_SERVICE));
        UserSettingActivity.getNotificationManager(settingsHolder.activity).cancel(NotificationHelper.NOTIFICATION_ID);
    }
}

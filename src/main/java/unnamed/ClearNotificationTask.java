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
        // The activity's NotificationManager is stored first. The next line reads it back, so
        // NotificationHelper gets the same instance.
        UserSettingActivity.setNotificationManager(settingsHolder.activity, (NotificationManager) settingsHolder.activity.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationHelper.getInstance().setNotificationManager(UserSettingActivity.getNotificationManager(settingsHolder.activity));
    }
}

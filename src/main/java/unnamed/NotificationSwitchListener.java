/*
 * Switch listener on UserSettingActivity that saves the notification-bar preference. One second
 * later it posts NotificationOnTask when the switch is turned on, or ClearNotificationTask when it
 * is turned off.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final UserSettingActivity activity;

    public NotificationSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 开关状态
        if (isChecked) {
            // The preference is written at once, before the delayed task runs.
            Prefs.put("KEY_SHOW_NOTIFICATION_BAR", true);
            ThreadUtil.postDelayed(new NotificationOnTask(this), 1000);
        } else {
            Prefs.put("KEY_SHOW_NOTIFICATION_BAR", false);
            ThreadUtil.postDelayed(new ClearNotificationTask(this), 1000);
        }
    }
}

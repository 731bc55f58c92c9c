/*
 * Links a settings switch to the lock screen: checking it calls the activity's enable path and
 * unchecking it calls the disable path. It runs on every change, including changes made from code.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final UserSettingActivity activity;

    public SettingSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UserSettingActivity.callEnableLockScreen(activity);
        } else {
            UserSettingActivity.callDisableLockScreen(activity);
        }
    }
}

/*
 * Maps the settings switch directly onto the activity: checking it runs checkAndStartFloatWindow,
 * unchecking it stops the window. It fires on every state change, including programmatic
 * setChecked calls.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garrilix.yundong.Ui.UserSettingActivity;

/**
 * Switch of the net-speed float window on the settings screen.
 */
public class FlowPopSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final UserSettingActivity activity;

    public FlowPopSwitchListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.checkAndStartFloatWindow();
        } else {
            activity.stopFloatWindow();
        }
    }
}

/*
 * Switch listener that flips the stored first-package switch on every checked change; it does not
 * consult the new checked state or the held activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cmcm.cmgame.activity.MysteriousActivity;

public class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MysteriousActivity activity;

    public ActivityCheckedListener(MysteriousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchStore.toggleFirstPackageSwitch();
    }
}

/*
 * Click handler that closes the destroy-account dialog held by the user settings activity.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class UserSettingDismissListener implements View.OnClickListener {


    private final UserSettingActivity activity;

    public UserSettingDismissListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fetches the dialog through the activity's static accessor on each click, so the dialog
        // must exist by then.
        UserSettingActivity.getDestroyAccountDialog(activity).dismiss();
    }
}

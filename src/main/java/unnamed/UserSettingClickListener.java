/*
 * Click listener that, for any view it is attached to, calls
 * UserSettingActivity.callRequestClearUser with the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class UserSettingClickListener implements View.OnClickListener {
    public final UserSettingActivity activity;

    public UserSettingClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSettingActivity.callRequestClearUser(activity);
    }
}

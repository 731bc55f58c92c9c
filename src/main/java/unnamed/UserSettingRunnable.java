/*
 * Task that refreshes a UserSettingActivity by calling its static refreshData and then
 * refreshViews, in that order.
 */
package unnamed;

import com.garrilix.yundong.Ui.UserSettingActivity;

public class UserSettingRunnable extends BaseTask {
    public final UserSettingActivity activity;

    public UserSettingRunnable(UserSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        UserSettingActivity.refreshData(activity);
        UserSettingActivity.refreshViews(activity);
    }
}

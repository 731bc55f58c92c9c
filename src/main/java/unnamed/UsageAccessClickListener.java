/*
 * On click, opens the system usage-access settings screen for a result, with request code 1024
 * identifying that result when it returns to the WelcomeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garrilix.yundong.Ui.WelcomeActivity;

public class UsageAccessClickListener implements View.OnClickListener {
    private final WelcomeActivity activity;

    public UsageAccessClickListener(WelcomeActivity welcomeActivity) {
        activity = welcomeActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1024);
    }
}

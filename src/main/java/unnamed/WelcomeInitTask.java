/*
 * Background task that queries the network IP and the MAC address through device helpers, discards
 * both results, and then logs an error-level line.
 */
package unnamed;

import com.garrilix.yundong.Ui.WelcomeActivity;
import com.garrilix.yundong.Utils.AppApplication;

public class WelcomeInitTask extends BaseTask{
    public final  WelcomeActivity activity;

    public WelcomeInitTask(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public void run() {
        DeviceUtils3.getNetIp();
        DeviceUtils2.getMacAddress(AppApplication.getAppContext());
        LogUtils.logError("WelcomeActivity", " NExecutor.post ");
    }


}

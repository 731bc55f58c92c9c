/*
 * Shows a network-failure toast for the login flow, unless the activity held by the
 * WxLoginCallback is reported as unavailable.
 */
package unnamed;

import com.garrilix.yundong.Ui.LoginActivity;

public class NetworkCheckTask implements Runnable {

    public final WxLoginCallback holder;

    public NetworkCheckTask(WxLoginCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (LoginActivity.isActivityUnavailable(holder.activity)) {
            return;
        }
        ToastUtils.show("网络连接失败，请重试...");
    }
}

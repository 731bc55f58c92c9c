/*
 * A Runnable that shows a network-failure toast unless LoginActivity.isActivityUnavailable reports
 * that the callback's activity can't be used.
 */
package unnamed;

import com.garrilix.yundong.Ui.LoginActivity;

/** A failed WeChat profile request: a toast, while the login screen is still there. */
public class LoginFailTask implements Runnable {
    public final LoginCallback owner;

    public LoginFailTask(LoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (LoginActivity.isActivityUnavailable(owner.activity)) {
            return;
        }
        ToastUtils.show("网络连接失败，请重试...");
    }
}

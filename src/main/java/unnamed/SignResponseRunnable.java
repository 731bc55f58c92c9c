/*
 * Runs on the UI thread with the raw body, logs it under the activity's tag and parses it with
 * JsonParser2.
 */
package unnamed;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.SignActivity;

/**
 * Result of the day's sign-in on the UI thread: the server's text is shown, and after a success
 * the sign-in state is loaded again.
 */
public class SignResponseRunnable implements Runnable {
    public final SignCallback owner;
    public final String responseStr;

    public SignResponseRunnable(SignCallback owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        LogUtils.logDebug(SignActivity.getTag(owner.activity), "sign responseStr = " + responseStr);
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        // A body that does not parse gets a fixed failure toast instead of the server text.
        if (responseInfo == null) {
            ToastUtils.show("签到失败，请重试");
            return;
        }
        // Only status 200 reloads the user state; any other status shows the server's result text
        // and leaves the state as it was.
        if (responseInfo.getStatus() == 200) {
            ToastUtils.show("签到成功");
            SignActivity.triggerLoadUserState(owner.activity);
        } else {
            ToastUtils.show(responseInfo.getResult());
        }
    }
}

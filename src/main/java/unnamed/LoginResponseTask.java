/*
 * Handles the server's WeChat login response. If the login activity is still alive, it parses the
 * response and shows the maintenance message on status 503. Otherwise it stores the session ID,
 * opens HomeActivity with the new-user flag, gold and gift, and finishes the login screen. Each
 * failed check logs and returns without navigating.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.garrilix.yundong.Bean.LoginInfo;
import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.LoginActivity;
import com.garrilix.yundong.home.activity.HomeActivity;

public class LoginResponseTask implements  Runnable{

    private final WxLoginCallback activityHolder;
    private final String responseJson;

    public LoginResponseTask(WxLoginCallback activityHolder,
                             String responseJson) {
        this.activityHolder = activityHolder;
        this.responseJson = responseJson;
    }

    @Override
    public  void run() {
        Log.d(LoginActivity.getTag(), "---------- responseStr getLoginByWeChat =" + responseJson);
        // Checked before any parsing, because the response may arrive after the login screen has
        // closed.
        if (LoginActivity.isActivityUnavailable(activityHolder.activity)) {
            // 和Activity 生命周期保持同步就可以，如果已经不存在,就不要
            LogUtils.logError(LoginActivity.getTag(), " Users/wxLogin onResponse  isFinish 2");
            return;
        }
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseJson);
        if (responseInfo == null) {
            LogUtils.logError(LoginActivity.getTag(), " responseInfo is null ");
            return;
        }
        // Status 503 shows the server's result text as a toast and stops, leaving the user on the
        // login screen.
        if (responseInfo.getStatus() == 503) {
            //系统维护
            ToastUtils.showToast(responseInfo.getResult());
            return;
        }
        //保存sid
        LoginInfo info = JsonParser2.parseLoginInfo(responseInfo.getResult());
        // The context check protects the preference store and the intent below, which both need
        // it.
        if (info == null || LoginActivity.getContext(activityHolder.activity) == null) {
            LogUtils.logError(LoginActivity.getTag(), " info is null ");
            return;
        }
        PrefsKeyValueStore spf = PrefsKeyValueStore.getInstance(LoginActivity.getContext(activityHolder.activity));
        // Saved under "sid", the key that GoldFetchPresenter.reportWithSid reads.
        spf.putString("sid", info.getSid());

        Intent intent = new Intent(LoginActivity.getContext(activityHolder.activity), HomeActivity.class);
        intent.putExtra("isNew", info.getIs_new());
        // Gold is passed as a string, so the receiver must read it as a string extra.
        intent.putExtra("gold", String.valueOf(info.getGold()));
        intent.putExtra("newUserGiftBean", info.getGift());
        // Checked again right before navigation, since the activity may have closed while parsing
        // and saving.
        if (LoginActivity.isActivityUnavailable(activityHolder.activity)) {
            // 和Activity 生命周期保持同步就可以，如果已经不存在,就不要
            LogUtils.logError(LoginActivity.getTag(), " activity isFinish ");
            return;
        }
        activityHolder.activity.startActivity(intent);
        // Finishing removes the login activity from the back stack, so pressing back on the home
        // screen does not return to login.
        activityHolder.activity.finish();
        LogUtils.logError(LoginActivity.getTag(), " start to Home activity ");
    }
}

/*
 * Handles a user-info response on the withdraw screen. A null parse shows a network error. Status
 * 200 stores the user info, caches the nickname and shows the withdraw info. Any other status
 * shows the result text and closes the activity.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithdrawResponseHandler implements Runnable {
    public final UserInfoCallback owner;
    public final String responseStr;

    public WithdrawResponseHandler(UserInfoCallback owner, String responseStr) {
        this.owner = owner;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d("TAG", "---------- responseStr =" + responseStr);
        // 解析结果
        ResponseInfo responseInfo = JsonParser2.parseResponseInfo(responseStr);
        if (responseInfo == null) {
            ToastUtils.showMessage("网络连接失败，请重试...");
        } else if (responseInfo.getStatus() == 200) {
            // 获取当前用户的资料
            WithDrawActivity.setUserInfo(owner.activity, JsonParser2.parseUserInfo(responseInfo.getResult()));
            // The nickname is saved under "myname" only when the user info parsed to non-null; the
            // withdraw info is shown either way.
            if (WithDrawActivity.getUserInfo(owner.activity) != null) {
                WithDrawActivity.getPageHelper(owner.activity).putString("myname", WithDrawActivity.getUserInfo(owner.activity).getNickName());
            }
            WithDrawActivity.callShowWithdrawInfo(owner.activity);
        } else {
            // Appending "" turns a null result into the text "null" instead of passing null.
            ToastUtils.showMessage(responseInfo.getResult() + "");
            owner.activity.finish();
        }
    }
}

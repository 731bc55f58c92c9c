/*
 * Parses the token response from WeChat authorization and passes its openid and access_token to
 * the withdraw activity's requestWxUserInfo.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Ui.WithDrawActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析微信授权结果并获取用户信息
 */
public class WeChatUserInfoTask implements Runnable {
    public final WithDrawCallback2 owner;
    public final String responseStr;

    public WeChatUserInfoTask(WithDrawCallback2 withDrawCallback2, String responseStr) {
        this.owner = withDrawCallback2;
        this.responseStr = responseStr;
    }

    @Override
    public void run() {
        Log.d(WithDrawActivity.getTag(owner.activity), "---------- responseStr getWeiXinInfo =" + responseStr);
        //获取 openid 和 access_token
        JSONObject jsonObject = null;
        try {
            // A malformed body or a missing key throws JSONException, which is only printed. In
            // that case requestWxUserInfo is never called.
            jsonObject = new JSONObject(responseStr);
            String openIdQQ = jsonObject.getString("openid");
            String qqToken = jsonObject.getString("access_token");
            owner.activity.requestWxUserInfo(openIdQQ, qqToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

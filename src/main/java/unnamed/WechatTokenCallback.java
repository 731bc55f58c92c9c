/*
 * OkHttp callback for the WeChat token request that passes openid and access_token to
 * LoginActivity.fetchWechatUserInfo.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Ui.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The WeChat access-token answer: its openid and access_token ask for the user's WeChat profile.
 * An error answer has neither key, so it is only logged, like a failed request.
 */
public class WechatTokenCallback implements Callback {
    public final LoginActivity activity;

    public WechatTokenCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed request only logs the retry text; the user sees nothing.
        Log.d(LoginActivity.getTag(), "网络连接失败，请重试...");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        Log.d(LoginActivity.getTag(), "---------- responseStr getWeiXinToken =" + responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // Called on the OkHttp thread; getString throws JSONException when either key is
            // missing, which skips the call.
            activity.fetchWechatUserInfo(jsonObject.getString("openid"), jsonObject.getString("access_token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

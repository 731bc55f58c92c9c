/*
 * OkHttp callback holding the withdraw activity; the parsing and the bind request are left to
 * WechatBindInfoTask on the UI thread.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of WeChat's /sns/userinfo while binding WeChat: the profile goes to Users/bindWx through
 * WechatBindInfoTask.
 */
public class WechatUserInfoCallback implements Callback {

    public final WithDrawActivity activity;

    public WechatUserInfoCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failure is only logged under the page's tag.
        LogUtils.logError(WithDrawActivity.getTag(activity), "getWeiXinUserInfo failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the OkHttp thread because string() does I/O and works only once.
        String responseStr = response.body().string();
        activity.runOnUiThread(new WechatBindInfoTask(this, responseStr));
    }
}

/*
 * OkHttp callback for binding WeChat from the withdraw screen. Both outcomes hand a task to the UI
 * thread, but only while the activity is neither destroyed nor finishing; otherwise the result is
 * dropped.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BindWechatCallback implements Callback {
    public final WithDrawActivity activity;

    public BindWechatCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(new BindFailureTask(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            // An OkHttp body can be read only once, so its string is taken here, logged, parsed
            // into a ResponseInfo and given to BindWeChatTask on the UI thread.
            String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
            Log.e("TAG", "bindWechatToApp responseStrv :" + responseStr);
            ResponseInfo info = JsonParser2.parseResponseInfo(responseStr);
            this.activity.runOnUiThread(new BindWeChatTask(this, info));
        }
    }
}

/*
 * OkHttp callback for a request made from the withdrawal activity. Failures are only logged. A
 * response body is read on the callback thread and handed to WeChatUserInfoTask, which
 * runOnUiThread runs on the activity's UI thread.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Ui.WithDrawActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WithDrawCallback2 implements Callback {

    public final WithDrawActivity activity;

    public WithDrawCallback2(WithDrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("TAG","网络连接失败，请重试...");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A response body can be read only once, and string() also closes it.
        String responseString = response.body().string();
        responseString = new String(responseString.getBytes("UTF-8"), "UTF-8");
        final String finalResponseString = responseString;
        activity.runOnUiThread(new WeChatUserInfoTask(this, finalResponseString));
    }
}

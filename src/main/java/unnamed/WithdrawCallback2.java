/*
 * OkHttp callback for the withdraw request. It does nothing once the activity is destroyed or
 * finishing, and otherwise moves the result to the UI thread: a failure becomes a RetryTask, and a
 * response is parsed into a ResponseInfo for ResponseRunnable.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WithdrawCallback2 implements Callback {
    public final WithDrawActivity activity;

    public WithdrawCallback2(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new RetryTask(this));
    }

    @Override
    public void onResponse(Call call, final Response response)
            throws IOException {
        // Both checks are needed, because a destroyed activity may no longer report that it is
        // finishing.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        final String responseStr =
                new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        Log.e("TAG", "SubmitBankMessage responseStrv :" + responseStr);
        // Parsing runs on the callback thread, so the UI thread only receives the finished
        // ResponseInfo.
        ResponseInfo info = JsonParser2.parseResponseInfo(responseStr);
        activity.runOnUiThread(new ResponseRunnable(this, info));

    }
}

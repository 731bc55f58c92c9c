/*
 * OkHttp calls both methods off the UI thread, so each hands its work to runOnUiThread; a network
 * failure shows a fixed toast, while a response body is passed whole to BindPhoneCodeTask.
 */
package unnamed;

import com.garrilix.yundong.Ui.BindPhoneActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of Users/sendCode: the answer is handled on the UI thread by BindPhoneCodeTask.
 */
public class SendCodeCallback implements Callback {

    public final BindPhoneActivity activity;

    public SendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("网络异常，请稍后再试");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here before switching threads, since string() does I/O and a body can
        // be read only once.
        String responseStr = response.body().string();
        activity.runOnUiThread(new BindPhoneCodeTask(this, responseStr));
    }
}

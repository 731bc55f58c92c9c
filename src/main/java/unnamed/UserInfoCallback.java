/*
 * OkHttp callback whose results move to the UI thread of the withdraw activity, where the loading
 * dialog is always dismissed first.
 */
package unnamed;

import com.garrilix.yundong.Ui.WithDrawActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of Users/info on the withdraw page: the answer is shown on the UI thread by
 * WithdrawResponseHandler.
 */
public class UserInfoCallback implements Callback {

    public final WithDrawActivity activity;

    public UserInfoCallback(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On failure the dialog is dismissed and a toast asks the user to retry (network
        // connection failed).
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingDialog();
                ToastUtils.show("网络连接失败，请重试...");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, on the OkHttp thread, because string() does network I/O and can
        // be called only once; only the text crosses to the UI thread.
        final String responseStr = response.body().string();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingDialog();
                new WithdrawResponseHandler(UserInfoCallback.this, responseStr).run();
            }
        });
    }
}

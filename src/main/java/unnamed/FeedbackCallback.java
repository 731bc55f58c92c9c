/*
 * Handles the feedback request's result on OkHttp's callback thread and moves all UI work to the
 * activity's UI thread. Both paths first dismiss the loading dialog. A failure shows a fixed
 * toast. A response is parsed into a ResponseInfo: status 200 opens the success dialog, and any
 * other status toasts the server's result text.
 */
package unnamed;

import com.garrilix.yundong.Bean.ResponseInfo;
import com.garrilix.yundong.Ui.FeedbackActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of users/feedback: on 200 the success dialog shows, otherwise the server's message.
 */
public class FeedbackCallback implements Callback {

    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeedbackActivity.getLoadingDialog(activity).dismiss();
                ToastUtils.show("提交失败，请稍后再试");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here because string() reads from the network and can be read only once;
        // the UI runnable gets the finished string.
        final String responseStr = response.body().string();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeedbackActivity.getLoadingDialog(activity).dismiss();
                ResponseInfo info = JsonParser2.parseResponseInfo(responseStr);
                // An unparsable reply closes the loading dialog but shows nothing.
                if (info == null) return;
                if (info.getStatus() == 200) {
                    FeedbackActivity.triggerSuccessDialog(activity);
                } else {
                    ToastUtils.show(info.getResult());
                }
            }
        });
    }
}

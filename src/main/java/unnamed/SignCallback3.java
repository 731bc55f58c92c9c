/*
 * OkHttp callback for the sign request. It does nothing if the activity is finishing, and
 * otherwise moves the result to the UI thread: a failure becomes a NetworkErrorTask2, and a
 * response body becomes a SignResultRunnable.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SignCallback3 implements Callback {
    public final SignActivity activity;

    public SignCallback3(SignActivity signActivity) {
        this.activity = signActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new NetworkErrorTask2(this));
    }

    @Override
    public void onResponse(Call call, final Response response)
            throws IOException {
        if (activity.isFinishing()) {
            return;
        }
        // The body is read on OkHttp's callback thread before the switch to the UI thread.
        // Encoding and decoding it as UTF-8 gives back the same string.
        final String responseStr =
                new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        activity.runOnUiThread(new SignResultRunnable(this, responseStr));
    }
}

/*
 * OkHttp callback for SignActivity that handles the outcome on the network thread and moves it
 * onto the UI thread through SignFailureRunnable or SignResponseRunnable. Nothing is posted once
 * the activity is finishing.
 */
package unnamed;

import com.garrilix.yundong.Ui.SignActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SignCallback implements Callback {
    public final SignActivity activity;

    public SignCallback(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!this.activity.isFinishing()) {
            this.activity.runOnUiThread(new SignFailureRunnable(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!this.activity.isFinishing()) {
            // The body is read here on the callback thread, so the UI thread receives only the
            // finished string.
            final String responseText = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
            this.activity.runOnUiThread(new SignResponseRunnable(this, responseText));
        }
    }
}

/*
 * OkHttp callback for the bind-phone request that hands each outcome to the activity's UI thread
 * as a runnable, dropping it if the activity is finishing or destroyed.
 */
package unnamed;

import com.garrilix.yundong.Ui.BindPhoneActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BindPhoneCallback implements Callback {

    public final BindPhoneActivity activity;

    public BindPhoneCallback(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        this.activity.runOnUiThread(new NetworkToastRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        // The body is read here on the OkHttp thread, because string() consumes it once and the UI
        // runnable only receives the text.
        final String s = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        this.activity.runOnUiThread(new BindResultTask(this, s));
    }
}

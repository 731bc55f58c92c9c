/*
 * Handles the OkHttp answer to a request made from AboutActivity. Both outcomes first dismiss the
 * activity's loading dialog, then hand the error or the body text to a task run on the UI thread.
 */
package unnamed;

import com.garrilix.yundong.Ui.AboutActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of Users/clearUser from the About screen: the loading dialog closes and the answer is
 * handled on the UI thread.
 */
public class ClearUserCallback implements Callback {

    public final AboutActivity activity;

    public ClearUserCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AboutActivity.getLoadingDialog(activity).dismiss();
        activity.runOnUiThread(new NetworkErrorTask(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AboutActivity.getLoadingDialog(activity).dismiss();
        // The body is read here, off the UI thread, because string() does blocking I/O and the
        // body can be read only once.
        String responseStr = response.body().string();
        activity.runOnUiThread(new AboutResponseTask(this, responseStr));
    }
}

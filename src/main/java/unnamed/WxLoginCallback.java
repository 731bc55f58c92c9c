/*
 * Handles the result of the wxLogin request for LoginActivity. While the activity is still usable,
 * a failure posts a NetworkCheckTask and a response posts a LoginResponseTask to the UI thread.
 */
package unnamed;

import com.garrilix.yundong.Ui.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WxLoginCallback implements Callback {
    public final LoginActivity activity;

    public WxLoginCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils.debug(LoginActivity.getTag(), " Users/wxLogin onFailure msg = " +
                e.getMessage());
        if (LoginActivity.isActivityUnavailable(activity)) {
            return;
        }

        // OkHttp calls back on a background thread, so UI work is posted with runOnUiThread.
        activity.runOnUiThread(new NetworkCheckTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtils.debug(LoginActivity.getTag(), " Users/wxLogin onResponse ");
        if (LoginActivity.isActivityUnavailable(activity)) {
            LogUtils.debug(LoginActivity.getTag(), " Users/wxLogin onResponse  isFinish " + 1);
            return;
        }
        // The body can be read only once, so the string is read here and handed on to the UI task.
        String responseStr = response.body().string();
        responseStr = new String(responseStr.getBytes("UTF-8"), "UTF-8");
        activity.runOnUiThread(new LoginResponseTask(this, responseStr));
    }
}

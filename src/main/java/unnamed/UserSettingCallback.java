/*
 * HTTP callback for the user settings screen. Both outcomes first dismiss the activity's loading
 * dialog, then post work to the UI thread: a ShowNetworkErrorTask with the exception on failure,
 * or a HandleResponseTask with the body text on success.
 */
package unnamed;

import com.garrilix.yundong.Ui.UserSettingActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserSettingCallback implements Callback {

    public final UserSettingActivity activity;

    public UserSettingCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        UserSettingActivity.getLoadingDialog(activity).dismiss();
        activity.runOnUiThread(new ShowNetworkErrorTask(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        UserSettingActivity.getLoadingDialog(activity).dismiss();
        // The OkHttp response body can be read only once, so it is turned into a string here,
        // before the work moves to the UI thread.
        String responseStr = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        activity.runOnUiThread(new HandleResponseTask(this, responseStr));
    }
}

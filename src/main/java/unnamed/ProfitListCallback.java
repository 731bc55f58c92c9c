/*
 * OkHttp callback for the profit list request. Both the failure path and the response path post a
 * task to the activity's UI thread, but only while the activity is neither finishing nor
 * destroyed. Each task receives this callback, so it can reach both activity and isRefresh.
 */
package unnamed;

import com.garrilix.yundong.Ui.ProfitListActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProfitListCallback implements Callback {

    public final ProfitListActivity activity;
    public final boolean isRefresh;

    public ProfitListCallback(ProfitListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new ProfitListDismissTask(this));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on OkHttp's thread before the activity check, so the response is
        // consumed even when the result is dropped.
        String responseStr = response.body().string();
        // Round-tripping through UTF-8 leaves the string unchanged, except for unpaired
        // surrogates, which are replaced.
        String responseStrUTF8 = new String(responseStr.getBytes("UTF-8"), "UTF-8");
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new ProfitResponseTask(this, responseStrUTF8));
        }
    }
}

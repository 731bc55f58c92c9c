/*
 * OkHttp callback for the mentor request: the response body is read on the network thread, and
 * both failure and body text are handed to runnables posted to the activity's UI thread.
 */
package unnamed;

import com.garrilix.yundong.Ui.MentorActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MentorCallback implements Callback{
    public final MentorActivity activity;

    public MentorCallback(MentorActivity mentorActivity) {
        this.activity = mentorActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // 回到主线程处理数据
        activity.runOnUiThread(new DataLoadFailedRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body blocks while it is read and can be read only once, so it is consumed here
        // before switching threads.
        String res = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        // 回到主线程处理数据
        activity.runOnUiThread(new MentorInfoTask(this, res));
    }
}

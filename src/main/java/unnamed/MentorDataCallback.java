/*
 * Moves OkHttp's background callback onto the activity's UI thread. A failure posts
 * MentorLoadFailureTask, and a response posts MentorListUpdateTask with the body text.
 */
package unnamed;

import com.garrilix.yundong.Ui.MentorDataListActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of Users/friends for the friends list: the page is shown on the UI thread.
 * reloadOnSuccess is true for a refresh (page 1), false for load-more.
 */
public class MentorDataCallback implements Callback {

    public final MentorDataListActivity activity;
    public final boolean reloadOnSuccess;

    public MentorDataCallback(MentorDataListActivity activity, boolean reloadOnSuccess) {
        this.activity = activity;
        this.reloadOnSuccess = reloadOnSuccess;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new MentorLoadFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, on OkHttp's thread, before anything is posted. string() consumes
        // the body, so it can be read only once.
        String responseStr = response.body().string();
        activity.runOnUiThread(new MentorListUpdateTask(this, responseStr));
    }
}

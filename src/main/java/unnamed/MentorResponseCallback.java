/*
 * Bridges an OkHttp request made for MentorActivity back to that activity's UI thread. On failure
 * it runs ShareInfoFailTask; on success it reads the whole body as a string and runs ShareInfoTask
 * with it.
 */
package unnamed;

import com.garrilix.yundong.Ui.MentorActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MentorResponseCallback implements Callback{
    public MentorResponseCallback(MentorActivity activity) {
        super();
        this.activity = activity;
    }
    public final MentorActivity activity;
    @Override
    public void onFailure(Call call, IOException e) {
        this.activity.runOnUiThread(new ShareInfoFailTask(this));
    }
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on OkHttp's callback thread, not the UI thread. For well-formed
        // text, encoding to UTF-8 and decoding again rebuilds the same string.
        String body = new String(response.body().string().getBytes("UTF-8"), "UTF-8");
        this.activity.runOnUiThread(new ShareInfoTask(this, body));
    }
}

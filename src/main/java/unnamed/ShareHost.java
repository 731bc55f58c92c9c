/*
 * A failed request only logs an error; a response body is read on OkHttp's thread and handed with
 * this callback to ShareUrlTask on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of the share request started by DensityUtils.share: the body goes to ShareUrlTask on the main thread.
 */
public class ShareHost implements Callback {
    public final Context context;

    public ShareHost(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils.logError("ShareHost", "share info request failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The cast needs the context given at construction to be an Activity; any other Context
        // throws ClassCastException here.
        String body = response.body().string();
        ((Activity) context).runOnUiThread(new ShareUrlTask(this, body));
    }
}

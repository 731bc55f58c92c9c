/*
 * Adapts OkHttp's Callback to HttpClient.HttpCallback. Network failures, non-2xx responses and a
 * missing body go to onFailure. A successful body is read in full as a string and passed to
 * onSuccess. With a null callback, every result is ignored.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class OkHttpCallbackAdapter implements Callback {
    public final HttpClient.HttpCallback callback;

    public OkHttpCallbackAdapter(HttpClient.HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // isSuccessful covers codes 200 to 299, so a 404, for example, becomes an IOException
        // carrying the status message.
        if (!response.isSuccessful()) {
            if (callback != null) {
                callback.onFailure(new IOException(response.message()));
            }
            return;
        }

        if (callback != null) {
            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body into memory and closes it; this runs on OkHttp's
                // callback thread, so onSuccess does not run on the main thread.
                String value = body.string();
                callback.onSuccess(value);
            } else {
                callback.onFailure(new RuntimeException("ResponseBody was null."));
            }
        }
    }
}

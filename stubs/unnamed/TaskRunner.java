// Stand-in for the OkGo HTTP library's base cache policy (com.lzy.net:okgo, not served by any registry), under the name that the decompiled OkGo policies in package unnamed give it.
package unnamed;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Call;

/**
 * One request under a cache policy. The policy's runnables tell the callback onStart, prepare the OkHttp call,
 * may hand the callback a cached answer, then request the network; the network's answer comes to onSuccess or
 * onError, which each policy delivers to the callback on the main thread.
 */
public abstract class TaskRunner<T> {

    public final Request<T, ? extends Request> request;
    public Callback<T> callback;
    public Call call;

    public TaskRunner(Request<T, ? extends Request> request) {
        this.request = request;
    }

    /** Starts the request: callback hears the cached entry (null where there is none) and the network's answer. */
    public abstract void onCacheSuccess(CacheEntity<T> cacheEntity, Callback<T> callback);

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);

    /** Makes the OkHttp call of the request; throws where the request can't be built. */
    public void prepareCall() {
        call = request.getRawCall();
    }

    /** Sends the prepared call; the callback converts the body on OkHttp's thread. */
    public void requestNetwork() {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call rawCall, IOException e) {
                onError(Response.<T>error(false, rawCall, null, e));
            }

            @Override
            public void onResponse(Call rawCall, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        onError(Response.<T>error(false, rawCall, response, new IOException("HTTP " + response.code())));
                        return;
                    }
                    onSuccess(Response.success(false, callback.convertResponse(response), rawCall, response));
                } catch (Throwable t) {
                    onError(Response.<T>error(false, rawCall, response, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void runOnUiThread(Runnable runnable) {
        OkGo.runOnUiThread(runnable);
    }
}

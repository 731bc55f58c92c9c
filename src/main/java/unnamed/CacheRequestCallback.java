/*
 * Moves OkGo request outcomes onto the UI thread: success, error and cache hits are each wrapped
 * in a task and passed to the runOnUiThread inherited from TaskRunner.
 */
package unnamed;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CacheRequestCallback<T> extends TaskRunner<T> {
    public CacheRequestCallback(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void onSuccess(Response<T> response) {
        runOnUiThread(new DispatchFinishTask(this,response));
    }

    @Override
    public void onError(Response<T> response) {
        runOnUiThread(new FinishNotifier(this,response));
    }

    /**
     * The inherited callback field is replaced with the request's callback before the cache result
     * task is posted.
     */
    @Override
    public void onCacheSuccess(CacheEntity<T> cacheEntity , Callback<T> requestCallback) {
        callback=requestCallback;
        runOnUiThread(new CacheResultTask(this,cacheEntity));
    }
}

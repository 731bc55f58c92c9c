/*
 * Base OkGo callback that gives empty bodies to the lifecycle hooks it implements, except onError,
 * which passes the response's exception to ErrorLogger. Subclasses supply only the methods it
 * leaves abstract.
 */
package unnamed;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public abstract class DefaultCallback<T> implements Callback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> cacheResponse) {
        ErrorLogger.log(cacheResponse.getException());
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onUploadProgress(Progress progress) {
    }

    @Override
    public void onCacheSuccess(Response<T> cacheResponse) {
    }

    @Override
    public void onFinish() {
    }
}

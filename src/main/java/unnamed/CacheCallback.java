/*
 * Declares hooks around an OkGo request: start and finish get the Response, success gets a
 * CacheEntity plus Callback, prepareCache supplies an entry.
 */
package unnamed;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.cache.CacheEntity;

public interface CacheCallback<T> {


    public void onStart(Response<T> cacheRequest);

    public void onSuccess(CacheEntity<T> cacheEntity, Callback<T> callback);

    public void onFinish(Response<T> cacheRequest);

    public CacheEntity<T> prepareCache();
}

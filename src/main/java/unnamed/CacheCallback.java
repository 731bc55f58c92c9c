package unnamed;

import com.lzy.okgo.cache.CacheEntity;

/**
 * Hooks around a cached request: start, success with the cache entry, and finish.
 */
public interface CacheCallback<T> {


    public void onStart(CacheResponse<T> cacheRequest);

    public void onSuccess(CacheEntity<T> cacheEntity, RequestCallback<T> callback);

    public void onFinish(CacheResponse<T> cacheRequest);

    public CacheEntity<T> prepareCache();
}

package unnamed;

import com.lzy.okgo.cache.CacheEntity;

public class CacheResultTask implements Runnable {
    public final CacheTask owner;
    public final CacheEntity cacheEntity;

    public CacheResultTask(CacheTask owner, CacheEntity cacheEntity) {
        this.owner = owner;
        this.cacheEntity = cacheEntity;
    }

    @Override
    public void run() {
        owner.callback.onStart(owner.request);

        try {
            owner.prepareCall();
        } catch (Throwable throwable) {
            CacheResponse response = CacheResponse.error(false, owner.call, null, throwable);
            owner.callback.onError(response);
            return;
        }
        if (cacheEntity != null) {
            CacheResponse response = CacheResponse.success(true, cacheEntity.getData(), owner.call, null);
            owner.callback.onCacheSuccess(response);
        }
        owner.requestNetwork();
    }
}

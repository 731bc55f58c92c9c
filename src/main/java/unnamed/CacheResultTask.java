package unnamed;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.cache.CacheEntity;

public class CacheResultTask implements Runnable {
    public final TaskRunner owner;
    public final CacheEntity cacheEntity;

    public CacheResultTask(TaskRunner owner, CacheEntity cacheEntity) {
        this.owner = owner;
        this.cacheEntity = cacheEntity;
    }

    @Override
    public void run() {
        owner.callback.onStart(owner.request);

        try {
            owner.prepareCall();
        } catch (Throwable throwable) {
            Response response = Response.error(false, owner.call, null, throwable);
            owner.callback.onError(response);
            return;
        }
        if (cacheEntity != null) {
            Response response = Response.success(true, cacheEntity.getData(), owner.call, null);
            owner.callback.onCacheSuccess(response);
        }
        owner.requestNetwork();
    }
}

package unnamed;

public class DelayedTask3 implements Runnable {
    public final CacheResponse task;
    public final CachePolicy owner;


    public DelayedTask3(CachePolicy cachePolicy, CacheResponse cacheResponse) {
        owner = cachePolicy;
        task = cacheResponse;
    }
    @Override
    public void run() {
        // The cached response is delivered before finish, and both go to the owner's callback.
        owner.callback.onCacheSuccess(task);
        owner.callback.onFinish();
    }
}

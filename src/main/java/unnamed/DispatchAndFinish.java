package unnamed;

public class DispatchAndFinish implements Runnable {
    public final CachedCall owner;
    public final CacheResponse item;

    public DispatchAndFinish(CachedCall owner, CacheResponse item) {
        this.owner = owner;
        this.item = item;
    }

    /**
     * Delivers the cached response before onFinish. The owner's callback must be non-null.
     */
    @Override
    public void run() {
        owner.callback.onCacheResponse(item);
        owner.callback.onFinish();
    }
}

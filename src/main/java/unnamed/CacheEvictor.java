/*
 * Error consumer that, whatever the throwable, removes the entry stored under cacheKey from
 * CacheManager's cache.
 */
package unnamed;

public final class CacheEvictor implements ErrorConsumer<Throwable> {
    public final String cacheKey;

    public CacheEvictor(String cacheKey) {this.cacheKey = cacheKey;}

    @Override
    public void accept(Throwable error) {
        CacheManager.getCache().remove(cacheKey);
    }
}

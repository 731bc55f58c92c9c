/*
 * Callable that defers CacheManager.fromRawRes for the stored context and resource id until call
 * runs, so whichever executor submits it does the load.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Loads a composition from a raw resource.
 */
public final class LoadAdCallable implements Callable<LoadResult<Composition>> {

    public final Context context;
    public final int rawRes;

    public LoadAdCallable(Context context, int rawRes) {
        this.context = context;
        this.rawRes = rawRes;
    }

    @Override
    public LoadResult<Composition> call() {
        return CacheManager.fromRawRes(this.context, this.rawRes);
    }
}

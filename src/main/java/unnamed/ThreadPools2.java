/*
 * Static access point for the application context and a lazily created shared executor.
 */
package unnamed;

import android.content.Context;

import com.garrilix.yundong.Utils.AppApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloader's shared components: the application context and its worker pool.
 */
public class ThreadPools2 {
    public static ExecutorService executor;

    public static Context getAppContext() {
        return AppApplication.getAppContext();
    }

    /**
     * getApplication and getDefault both return the same context as getAppContext.
     */
    public static Context getApplication() {
        return getAppContext();
    }

    public static Context getDefault() {
        return getAppContext();
    }

    /**
     * Synchronized, so concurrent first calls create only one pool; a cached pool adds threads on
     * demand and reuses idle ones.
     */
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}

/*
 * Runs work on the main thread through one lazily created main-looper Handler. post without force
 * queues every runnable. With force false, a call already on the main thread runs inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>ui线程的工作调度工具类
 */
public class UiThread {

    public static volatile Handler mainHandler;

    /**
     * <p>让 Runnable 在UI线程执行</p>
     * @param runnable 待执行的runnable
     */
    public static void post( Runnable runnable ) {
        post( runnable, true );
    }

    /**
     * <p>让 Runnable 在UI线程执行</p>
     * @param runnable 待执行的runnable
     * @param force 强制使用主线程的Handler安排任务.
     *              如果传false且当前线程是主线程,
     *              将直接执行runnable
     */
    public static void post(Runnable runnable, boolean force) {
        if ( null == runnable ) {
            return;
        }

        // Volatile plus double-checked locking creates the handler exactly once across threads.
        if ( null == mainHandler ) {
            synchronized (UiThread.class) {
                if ( null == mainHandler ) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        if ( Looper.myLooper() != Looper.getMainLooper() || force ){
            mainHandler.post(runnable);
        } else{
            runnable.run();
        }
    }
}

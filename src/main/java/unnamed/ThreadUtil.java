package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * UiThread's main handler, created here when UiThread has not posted yet.
     */
    public static Handler mainHandler() {
        if (UiThread.mainHandler == null) {
            synchronized (UiThread.class) {
                if (UiThread.mainHandler == null) {
                    UiThread.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return UiThread.mainHandler;
    }

    public static void post(Runnable runnable) {
        UiThread.post(runnable);
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        UiThread.post(runnable, false);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs on the executor after the delay.
     */
    public static void execute(Runnable runnable, long delayMillis) {
        postDelayed(() -> execute(runnable), delayMillis);
    }

    /**
     * Sleeps for ms milliseconds; any throwable, including interruption, is swallowed.
     */
    public static void sleep(long ms) {
        try {
            Thread.currentThread().sleep(ms);
        } catch (Throwable localThrowable) {
        }
    }
}

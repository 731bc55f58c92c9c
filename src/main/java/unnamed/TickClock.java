/*
 * Static timing state: a start time fixed when the class loads, an atomic tick counter, the 100 ms
 * interval and a lazily made main-thread Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A clock that counts whole intervals since it was loaded; PeriodicTickRunnable keeps the count
 * up to date on the main thread.
 */
public class TickClock {
    public static final long INTERVAL_MS = 100L;
    /**
     * Taken from uptimeMillis, which does not advance during deep sleep, and set at class
     * initialization.
     */
    public static final long startTime = SystemClock.uptimeMillis();
    public static final AtomicLong tickCount = new AtomicLong();
    public static Handler handler;

    public static AtomicLong getTickCount() {
        return tickCount;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getInterval() {
        return INTERVAL_MS;
    }

    /**
     * Created once under the class lock and bound to the main looper, so work posted to it runs on
     * the UI thread.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

/*
 * Static logging helpers that write everything under the TeaLog tag at debug, info, warn and error
 * levels.
 */
package unnamed;

import android.util.Log;

public class LogUtil {
    public static boolean sEnabled;
    public static boolean sDebug;

    public static void debug(String content,Throwable tr) {
        // Only debug output is gated, by sDebug; the warn, error and info methods log
        // unconditionally.
        if(sDebug) {
            Log.d("TeaLog", content, tr);
        }
    }

    public static void warn(String content,Throwable tr) {
        Log.w("TeaLog", content, tr);
    }

    public static void error(String content,Throwable tr) {
        Log.e("TeaLog", content, tr);
    }

    public static void info(String content,Throwable tr) {
        Log.i("TeaLog", content, tr);
    }

    /**
     * Logs at error level with a fixed message, keeping the throwable's stack trace.
     */
    public static void logUnexpected(Throwable e) {
        Log.e("TeaLog", "U SHALL NOT PASS!", e);
    }
}

/*
 * Static logging front end over android.util.Log. The four level flags are fixed once, at class
 * load, from AppApplication.isDebug, so when it is false every method returns 0 without logging.
 * The untagged methods use the tag LogUtils and are also gated by the mutable enabled switch,
 * while the tagged ones ignore it. Return values are Log's byte counts, or 0 when suppressed.
 */
package unnamed;

import android.util.Log;

import com.garrilix.yundong.Utils.AppApplication;

public final class LogUtils {

    public static final String TAG = "LogUtils";

    /**
     * Switches the untagged report-SDK messages (log, info, warn, error, exception) off and on.
     */
    public static boolean enabled = true;

    /**
     * These are final and set in the static block, so changing AppApplication.isDebug after this
     * class loads has no effect.
     */
    public static final boolean debugEnabled;
    public static final boolean infoEnabled;
    public static final boolean warnEnabled;
    public static final boolean errorEnabled;

    static {
        debugEnabled = AppApplication.isDebug;
        infoEnabled = AppApplication.isDebug;
        errorEnabled = AppApplication.isDebug;
        warnEnabled = AppApplication.isDebug;
    }

    /**
     * 帮助调试的
     *
     * @param tag
     * @param msg
     */
    public static int logDebug(String tag, String msg) {
        if (debugEnabled) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            return Log.d(tag, String.valueOf(msg));
        }
        return 0;
    }

    public static int logError(String tag, String msg) {
        if (errorEnabled) {
            return Log.e(tag, String.valueOf(msg));
        }
        return 0;
    }

    public static int logInfo(String tag, String msg) {
        if (infoEnabled) {
            return Log.i(tag, String.valueOf(msg));
        }
        return 0;
    }

    public static int e(String tag, String msg) {
        return logError(tag, msg);
    }

    public static int debug(String tag, String msg) {
        return logDebug(tag, msg);
    }

    /**
     * The tagged log() logs at debug level, the same as logDebug.
     */
    public static int log(String tag, String msg) {
        return logDebug(tag, msg);
    }

    public static int log(String msg) {
        return enabled ? logDebug(TAG, msg) : 0;
    }

    public static int info(String msg) {
        return enabled ? logInfo(TAG, msg) : 0;
    }

    public static int warn(String msg) {
        return enabled ? logWarn(TAG, msg) : 0;
    }

    public static int error(String msg) {
        return enabled ? logError(TAG, msg) : 0;
    }

    public static int error(String tag, String msg, Throwable t) {
        // Adds the stack trace on a new line. Log.getStackTraceString returns an empty string for
        // a null throwable, which leaves only the message and a trailing newline.
        return logError(tag, msg + '\n' + Log.getStackTraceString(t));
    }

    public static int exception(Throwable t) {
        return enabled ? logError(TAG, Log.getStackTraceString(t)) : 0;
    }

    public static int logWarn(String tag, String msg) {
        if (warnEnabled) {
            return Log.w(tag, String.valueOf(msg));
        }
        return 0;
    }
}

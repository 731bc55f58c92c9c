/*
 * A base printer whose methods write straight to android.util.Log at the matching level, with or
 * without a stack trace. Subclasses can override any of them. setLogger stores an instance in the
 * static logger field, which stays null until it is called.
 */
package unnamed;

import android.util.Log;

/**
 * The game SDK's log output; setLogger replaces the printer that the SDK's log calls go to.
 */
public abstract class LogPrinter {
    public static LogPrinter logger;

    public static void setLogger(LogPrinter printer) {
        logger = printer;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void infoWithStack(String tag, String msg, Throwable e) {
        Log.i(tag, msg, e);
    }

    public void errorWithStack(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}

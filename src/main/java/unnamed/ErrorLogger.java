/*
 * Writes a throwable to the Android warning log under a fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a caught exception of the database helpers.
 */
public class ErrorLogger {
    public static void log(Throwable t) {
        Log.w("DatabaseUtils", t);
    }
}

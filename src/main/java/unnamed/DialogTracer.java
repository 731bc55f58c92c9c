/*
 * Debug-logs the method name and target under the DialogTracer tag; args are ignored.
 */
package unnamed;

import android.util.Log;

/**
 * Logs which builder call made a dialog, and for what.
 */
public class DialogTracer {
    public static void trace(Object target, String method, Object[] args) {
        Log.d("DialogTracer", method + " for " + target);
    }
}

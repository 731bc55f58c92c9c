/*
 * Formats the message with Locale.US, so numbers print the same on every device, and logs it at
 * error level.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Log of the ad network's request queue. */
public class NetLog {
    public static final String TAG = "adnet";

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}

/*
 * Casts a Context to Activity only when it is one and asks whether it is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Tells whether the Activity behind a Context is gone: finishing or destroyed. A Context that is
 * not an Activity is never gone.
 */
public class AppUtils {
    public static boolean isDestroyed(Context context) {
        // Application and service contexts pass as alive here.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}

/*
 * Logs the back press with the activity's class name and does nothing else; it never finishes the
 * activity.
 */
package unnamed;

import android.app.Activity;

/**
 * Back on the lock screens: the screen stays; the user leaves it by sliding or through its ad.
 */
public class BackPressHelper {

    public static void handleBackPressed(Activity activity) {
        LogUtils.logError("LockerScreen", "back pressed on " + activity.getClass().getSimpleName() + ", ignored");
    }
}

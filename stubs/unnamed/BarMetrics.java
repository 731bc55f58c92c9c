// Stand-in for ImmersionBar's bar measurements (the served ImmersionBar is AndroidX only), under the name the app's code gives it.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

/** The heights of the status bar and the navigation bar, read from the system's dimensions when built. */
public class BarMetrics {
    private final int statusBarHeight;
    private final int navigationBarHeight;

    public BarMetrics(Activity activity) {
        Resources res = activity.getResources();
        statusBarHeight = dimension(res, "status_bar_height");
        navigationBarHeight = dimension(res, "navigation_bar_height");
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    private static int dimension(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

/*
 * Rescales an activity's display metrics so that 360 dp span the screen width, while keeping the
 * system font scale.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class DensityAdapter {

    public static float density;
    public static float scaledDensity;

    public static float setScaledDensity(float scaledDensity) {
        DensityAdapter.scaledDensity = scaledDensity;
        return scaledDensity;
    }

    public static void adjustDensity(final Application application,
                                     Activity activity) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Zero marks the first call: the system values are saved once per process, and
        // FontScaleListener is registered only once.
        if (density == 0) {
            density = dm.density;
            setScaledDensity(dm.scaledDensity);
            application
                    .registerComponentCallbacks(new FontScaleListener(application));
        }

        // 以360dp的屏幕宽度为基准
        float targetDensity = dm.widthPixels / 360f;
        // Example: a 1080 px wide screen gives density 3.0 and densityDpi 480; with system density
        // 2.75 and scaledDensity 3.025, the text factor 1.1 is kept, giving 3.3.
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (targetDensity * 160);

        DisplayMetrics activityDm = activity.getResources()
                .getDisplayMetrics();
        activityDm.density = targetDensity;
        activityDm.scaledDensity = targetScaledDensity;
        activityDm.densityDpi = targetDensityDpi;
    }
}

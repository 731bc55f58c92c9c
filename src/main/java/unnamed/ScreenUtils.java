/*
 * Screen helpers that read the display metrics from a context and fall back to fixed values if
 * reading them throws.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

public class ScreenUtils {

    public static final Locale CHINESE_LOCALE = Locale.CHINESE;


    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = null;
        try {
            dm = context.getResources().getDisplayMetrics();
        } catch (Exception e) {
        }
        // Any failure to read the metrics gives 0 instead of an exception.
        return dm == null ? 0 : dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = null;
        try {
            dm = context.getResources().getDisplayMetrics();
        } catch (Exception e) {
        }
        return dm == null ? 0 : dm.widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        DisplayMetrics dm = null;
        try {
            dm = context.getResources().getDisplayMetrics();
        } catch (Exception e) {
        }
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28. The
        // fallback multiplies by 2 with no rounding.
        return (int) (dm == null ? dpValue * 2.0f : dpValue * dm.density + 0.5f);
    }
}

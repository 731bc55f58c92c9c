/*
 * Rounded px conversions from dp and sp, plus two-digit number formatting for display.
 */
package unnamed;

import android.content.Context;

public final class DimensionUtils {
    public static int dpToPx(Context context, float dp) {
        // Non-positive input returns 0 without reading resources. Otherwise adding 0.5 rounds to
        // nearest, so 5 dp at density 2.75 gives 13.75 + 0.5, cast to 14.
        if (dp <= 0) {
            return 0;
        }

        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }


    public static float spToPx(Context context, float sp) {
        if (sp <= 0) {
            return 0;
        }

        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Unlike dpToPx, this result is not rounded.
        return (sp * scaledDensity);
    }

    public static String formatTwoDigits(int num) {
        if (num > 99) {
            return String.valueOf(num / 10);
        } else if (num <= 9) {
            // Single digits get a leading zero, so 7 becomes "07".
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }


    public static String padTwoDigits(int num) {
        // Values below 10 get a leading zero, and larger values pass through unchanged, so 123
        // stays "123".
        if (num < 10) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }
}

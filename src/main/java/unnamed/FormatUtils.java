/*
 * Turns counts and decimals into display strings, using the China locale for patterns with
 * arguments.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Locale;

public class FormatUtils {
    public static final Locale chinaLocale= Locale.CHINA;

    public static String formatCount(int i) {
        if (i < 0) {
            return "0";
        }
        // Example: 12345 becomes 1.2345 and prints as "1.2万" with one decimal, while 9999 stays
        // "9999". Negative counts show as "0".
        if (i >= 10000) {
            return formatWithArgs("%.1f万", Double.valueOf(((double) i) / 10000.0d));
        }
        return String.valueOf(i);
    }

    public static String formatWithArgs(String str, Object... objArr) {
        return String.format(chinaLocale, str, objArr);
    }

    public static String formatDecimal( double d) {
        // Always three decimals, so 1.5 gives "1.500".
        return new DecimalFormat("0.000").format(d);
    }
}

/*
 * Formats millisecond timestamps with one SimpleDateFormat cached per thread, because
 * SimpleDateFormat is not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {
    public static String datePattern = "MM月dd日";
    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();

    public static SimpleDateFormat getFormat(String pattern) {
        SimpleDateFormat format = formatCache.get();
        if (format == null) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            formatCache.set(format);
        } else {
            // Reuses this thread's instance by swapping in the requested pattern, so a format
            // returned earlier on the same thread changes pattern too.
            format.applyPattern(pattern);
        }
        return format;
    }

    public static String formatTime(long time, String pattern) {
        return getFormat(pattern).format(time);
    }

}

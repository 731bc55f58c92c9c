package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter {
    public static SimpleDateFormat format24h = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat format12h = new SimpleDateFormat("hh:mm", Locale.getDefault());

    public static String formatTime(Context context, long timeMills) {
        boolean is12h = "12".equals(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24));
        if (is12h) {
            try {
                return format12h.format(timeMills);
            } catch (Exception e) {
            }
        }
        return format24h.format(timeMills);
    }
}

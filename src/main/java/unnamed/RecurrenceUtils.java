/*
 * Date helpers for building recurring calendar reminders. They turn a millisecond timestamp into a
 * day of month, a yyyyMMdd string, an RRULE-style UNTIL string or a two-letter weekday code. All
 * of them read the date in the device's default time zone, but the UNTIL string is printed in UTC.
 * hasMatchingItem checks the app calendar for an event titled with one of the sign-reminder tips.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RecurrenceUtils {

    public static int dayOfMonth(long startTimeMs) {
        Date date = new Date(startTimeMs);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is 1-based and taken in the default time zone, so the same instant can give
        // different days in different zones.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(long timestampMs) {
        Date date = new Date(timestampMs);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 返回 timestamp 所在天的最后一秒对应的时间串。
     */
    public static String untilTimestamp(long timestampMs) {
        Calendar calendar = Calendar.getInstance();
        // The day is taken in the default zone, and the clock is then moved to 23:59:59 of that
        // local day; milliseconds are left as they were.
        calendar.setTimeInMillis(timestampMs);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // The result is printed in UTC, so in a UTC+8 zone 23:59:59 local time prints as T155959Z
        // on the same date.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(calendar.getTime());
    }

    public static String weekdayCodeOf(long startTimeMs) {
        Date date = new Date(startTimeMs);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Wednesday gives 4, and minus 1 gives 3, which weekdayCode maps to WE; the clamp below
        // turns any negative value into SU.
        int value = calendar.get(Calendar.DAY_OF_WEEK);
        value -= 1; // Calendar的星期天是1，RRule是0。
        if (value < 0) {
            value = 0;
        }
        return weekdayCode(value);
    }

    public static boolean hasMatchingItem(Context mContext) {
        boolean flag = false;
        int mCalendarId = CalendarHelper.getCalendarId(mContext);
        // Events come from the calendar id CalendarHelper returns; a null list leaves the result
        // false.
        List<CalendarEvent> mCalendarEventList = CalendarHelper.queryEvents(mContext, mCalendarId);

        if (mCalendarEventList != null) {
            // The loop stops at the first event whose title equals the morning, noon or evening
            // tip. The constant is the receiver of equals, so a null title never matches.
            for (CalendarEvent calendarEvent : mCalendarEventList) {
                if (SignRemindDialog.MORNING_TIP.equals(calendarEvent.getTitle())) {
                    flag = true;
                    break;
                } else if (SignRemindDialog.NOON_TIP.equals(calendarEvent.getTitle())) {
                    flag = true;
                    break;
                } else if (SignRemindDialog.EVENING_TIP.equals(calendarEvent.getTitle())) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Throws IllegalArgumentException for a null context and otherwise returns without doing
     * anything.
     */
    public static void requireContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
    }

    /**
     * Maps 0 to 6 to the RRULE BYDAY codes SU through SA; any other value returns null.
     */
    public static String weekdayCode(int value) {
        switch (value) {
            case 0:
                return "SU";
            case 1:
                return "MO";
            case 2:
                return "TU";
            case 3:
                return "WE";
            case 4:
                return "TH";
            case 5:
                return "FR";
            case 6:
                return "SA";
            default:
                return null;
        }
    }

}

/*
 * Wraps the Android calendar provider: it finds the first calendar, lists that calendar's events
 * and inserts an event with an alert reminder. Every entry point first checks the context and then
 * both calendar permissions. When access is missing it returns a sentinel (-1, -2 or null) instead
 * of throwing. insertEvent relies on getCalendarId to pick the target calendar. It writes the
 * event row before the reminder row, because the reminder needs the new event's id.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads and writes the sign-in reminders in the system calendar.
 */
public class CalendarHelper {

    /**
     * Both read and write permissions are required, even for the read-only queries.
     */
    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The first calendar of the device, or -1 when there is none or no permission.
     */
    public static int getCalendarId(Context context) {
        RecurrenceUtils.requireContext(context);
        if (!hasPermission(context)) {
            return -1;
        }
        // No sort order is given, so "first" means whichever row the provider returns first.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // An empty result, with no calendars on the device, also yields -1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            // The cursor is closed in finally, so it is released on every path, including an
            // exception.
            cursor.close();
        }
    }

    /**
     * The events of one calendar; null when it cannot be read.
     */
    public static List<CalendarEvent> queryEvents(Context context, int calendarId) {
        RecurrenceUtils.requireContext(context);
        // A negative id, such as the -1 from getCalendarId, is rejected before any query is made.
        if (calendarId < 0 || !hasPermission(context)) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                        CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART,
                        CalendarContract.Events.DTEND, CalendarContract.Events.RRULE},
                CalendarContract.Events.CALENDAR_ID + " = ?", new String[]{String.valueOf(calendarId)}, null);
        if (cursor == null) {
            return null;
        }
        List<CalendarEvent> events = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the projection above, so the two orders
                // must match. advanceTime is not queried and is set to 0.
                events.add(new CalendarEvent(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), 0, cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * Inserts the event with its reminder. Returns 0 on success, -1 on failure, -2 without the
     * calendar permissions.
     */
    public static int insertEvent(Context context, CalendarEvent event) {
        RecurrenceUtils.requireContext(context);
        // The permission is checked here as well as in getCalendarId, so a missing permission is
        // reported as -2 rather than the -1 that getCalendarId would give.
        if (!hasPermission(context)) {
            return -2;
        }
        int calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        // The provider requires a time zone on every inserted event; the device's default one is
        // used.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        if (event.getRRule() != null) {
            // A repeating event has a duration instead of an end.
            values.put(CalendarContract.Events.RRULE, event.getRRule());
            // The span becomes whole seconds and is never negative; for example, start 0 and end
            // 90500 ms gives "P90S".
            values.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (event.getEnd() - event.getStart()) / 1000) + "S");
        } else {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
        }
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        // When the event insert fails, no reminder is written.
        if (eventUri == null) {
            return -1;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is parsed from the last path segment of the returned Uri.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // A failed reminder insert returns -1 even though the event row already exists.
        return resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null ? -1 : 0;
    }
}

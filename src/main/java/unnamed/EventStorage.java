/*
 * Keeps each event's last time and count as two private preference entries, keyed by the event
 * name plus _time and _count. They are written from and read back into DownloadInfo records.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the last time and count of each recorded event (an event's name is kept in the record's
 * url, its time in fileSize and its count in versionCode).
 */
public class EventStorage {
    public final SharedPreferences prefs;

    public EventStorage(Context context) {
        prefs = context.getSharedPreferences("cmgame_event_record", Context.MODE_PRIVATE);
    }

    public void save(DownloadInfo info) {
        // apply updates the in-memory values at once and writes to disk later, so a query right
        // after save already sees them.
        prefs.edit()
                .putLong(info.getUrl() + "_time", info.getFileSize())
                .putInt(info.getUrl() + "_count", info.getVersionCode())
                .apply();
    }

    /** The stored record of the event, or null when none is stored. */
    public DownloadInfo query(String eventName) {
        // The _time key alone decides whether a record exists; a stored time with no count comes
        // back with count 0.
        if (!prefs.contains(eventName + "_time")) {
            return null;
        }
        return new DownloadInfo(eventName, prefs.getLong(eventName + "_time", 0L), prefs.getInt(eventName + "_count", 0));
    }
}

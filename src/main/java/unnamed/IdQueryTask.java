/*
 * Reads the ids in two stages. First, the ids saved under device_id_info are parsed and, if
 * present, written to the tracker so a value exists early. Then a fresh provider query is timed
 * and combined into a new DeviceIdInfo. It is saved back and handed to the holder, the tracker and
 * the listener, in that order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.UUID;

/**
 * Reads the device ids in the background: the ids saved last time are made available at once, then
 * the provider is asked again, and the new ids are saved, kept by the tracker and handed to its listener.
 */
public class IdQueryTask implements Runnable {
    private static final String KEY_ID_INFO = "device_id_info";

    public final DeviceIdTracker tracker;
    public final SharedPreferences preferences;
    public final ResultHolder<DeviceIdTracker.DeviceIdInfo> holder;
    public final Context context;

    public IdQueryTask(DeviceIdTracker tracker, SharedPreferences preferences, ResultHolder<DeviceIdTracker.DeviceIdInfo> holder, Context context) {
        this.tracker = tracker;
        this.preferences = preferences;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        // Without preferences the holder keeps whatever it already had, and that value is
        // published as the saved ids.
        if (preferences != null) {
            holder.set(DeviceIdTracker.DeviceIdInfo.fromJson(preferences.getString(KEY_ID_INFO, null)));
        }
        DeviceIdTracker.DeviceIdInfo saved = holder.get();
        if (saved != null) {
            DeviceIdTracker.writeIdInfo(tracker, saved);
        }

        // takeMs times only the provider's constructor. elapsedRealtime is used because it does
        // not jump when the wall clock is changed.
        long start = SystemClock.elapsedRealtime();
        DeviceIdTracker.IdentifierProvider provider = new DeviceIdTracker.IdentifierProvider(context);
        long takeMs = SystemClock.elapsedRealtime() - start;
        // The time of the last query that gave an oaid carries over from the saved ids when this one gave none.
        long lastSuccess = provider.oaid != null && !provider.oaid.isEmpty()
                ? System.currentTimeMillis() : (saved != null ? saved.lastSuccessQueryOaidTime : -1);
        // Example for lastSuccess: an oaid now gives the current time. An empty oaid with saved
        // time T keeps T. An empty oaid with nothing saved gives -1. Each run gets a new random
        // UUID as its request id.
        DeviceIdTracker.DeviceIdInfo info = new DeviceIdTracker.DeviceIdInfo(provider.udid, provider.oaid,
                provider.vaid, provider.aaid, UUID.randomUUID().toString(), lastSuccess, takeMs);

        if (preferences != null) {
            // apply writes in the background, and the in-memory preferences already hold the new
            // ids for the next run.
            preferences.edit().putString(KEY_ID_INFO, info.toJson()).apply();
        }
        holder.set(info);
        DeviceIdTracker.writeIdInfo(tracker, info);
        // The listener is read only after saving, so it hears the fresh ids and never the saved
        // ones.
        IdCallbacks.Listener listener = DeviceIdTracker.readListener(tracker);
        if (listener != null) {
            listener.onIdsLoaded(info.toMap());
        }
    }
}

/*
 * Two small helpers: runAsync queues work through ThreadUtil.execute, and putParam filters params.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Helpers of the device id tracker: background work and report parameters.
 */
public class TrackerUtils {
    public static void runAsync(Runnable runnable) {
        ThreadUtil.execute(runnable);
    }

    /** Puts value under key, unless it is null or empty. */
    public static void putParam(Map<String, String> map, String key, String value) {
        // TextUtils.isEmpty counts null as empty; a null map or an empty key is skipped too, so
        // putParam(m, "id", "") leaves m unchanged.
        if (map != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}

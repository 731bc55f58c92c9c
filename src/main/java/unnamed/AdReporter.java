/*
 * Records the game SDK's ad statistics and reads its remote switches. report sends one event per
 * ad action and also counts each (ad type, action) pair in a static map. collectData copies that
 * map out under the class lock. getValue and getConfig read typed values from SwitchStore. The
 * counts map is the only shared state, and both of its users synchronize on AdReporter.class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The game SDK's ad statistics: which ad (code id or tag), of which kind, and what happened to it.
 */
public class AdReporter {
    /** How often each (ad type, action) pair was reported since start, keyed "adType_action". */
    private static final Map<String, Integer> counts = new HashMap<>();

    /** Receives the counts that collectData gathered. */
    public interface AdTaskCallback {
        void onResult(Map<String, Integer> counts);
    }

    /** A copy of the report counts, safe to read on another thread. */
    public static synchronized Map<String, Integer> collectData() {
        return new HashMap<>(counts);
    }

    /**
     * A switch or number of the SDK's remote config, read from the SDK store under section + key;
     * the default while the store holds none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String section, String key, T defaultValue, Class<T> type) {
        // Section and key are joined with nothing between them, so "a" + "bc" and "ab" + "c" name
        // the same entry.
        String storeKey = section + key;
        // Both the primitive and the boxed class are accepted. For the boolean, int and long cases
        // the default is unboxed, so it must not be null.
        if (type == boolean.class || type == Boolean.class) {
            return (T) Boolean.valueOf(SwitchStore.getBoolean(storeKey, (Boolean) defaultValue));
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(SwitchStore.getInt(storeKey, (Integer) defaultValue));
        }
        if (type == long.class || type == Long.class) {
            return (T) Long.valueOf(SwitchStore.getLong(storeKey, (Long) defaultValue));
        }
        if (type == String.class) {
            return (T) SwitchStore.getString(storeKey, (String) defaultValue);
        }
        // Any other type returns defaultValue without reading the store.
        return defaultValue;
    }

    public static <T> T getConfig(String section, String key, T defaultValue, Class<T> type) {
        return getValue(section, key, defaultValue, type);
    }

    /**
     * A null adId is sent as an empty string. The event is sent before the lock is taken, and only
     * the count runs inside it; for example, report("x", 2, 1) twice leaves "2_1" at 2.
     */
    public static void report(String adId, int adType, int action) {
        BaseEvent event = new BaseEvent("gamemoneysdk_ad_stat");
        event.putString("ad_id", adId == null ? "" : adId);
        event.putInt("ad_type", adType);
        event.putInt("action", action);
        event.report();
        synchronized (AdReporter.class) {
            String countKey = adType + "_" + action;
            Integer count = counts.get(countKey);
            counts.put(countKey, count == null ? 1 : count + 1);
        }
    }
}

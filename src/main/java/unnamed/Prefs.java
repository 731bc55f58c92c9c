package unnamed;

import android.content.Context;

public final class Prefs {

    /**
     * A no-op store is used until install sets the real one.
     */
    public static Storage store = new Storage.NoOpStorage();

    /**
     * Create a new {@link PrefsBuilder} builder
     *
     * @param ctx the application context
     * @return a {@link PrefsBuilder} builder
     */
    public static PrefsBuilder newBuilder(Context ctx) {
        PrefsUtils.checkNotNull("Context", ctx);
        store = null;
        return new PrefsBuilder(ctx);
    }

    /**
     * Replaces the store used by put, get and getOr.
     */
    public static void install(PrefsBuilder builder) {
        store = new DefaultStorage(builder);
    }

    public static <T> boolean put(String key, T value) {
        return store.put(key, value);
    }

    public static <T> T get(String key) {
        return store.get(key);
    }

    public static <T> T getOr(String key, T orElse) {
        return store.getOrDefault(key, orElse);
    }
}

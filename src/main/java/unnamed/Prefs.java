package unnamed;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public final class Prefs {

    /**
     * Create a new {@link HawkBuilder} builder
     *
     * @param ctx the application context
     * @return a {@link HawkBuilder} builder
     */
    public static HawkBuilder newBuilder(Context ctx) {
        return Hawk.init(ctx);
    }

    /**
     * Builds the Hawk store used by put, get and getOr.
     */
    public static void install(HawkBuilder builder) {
        builder.build();
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    public static <T> T getOr(String key, T orElse) {
        return Hawk.get(key, orElse);
    }
}

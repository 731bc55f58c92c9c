/*
 * Implements KeyValueStore over one private SharedPreferences file, "cmgame_sdk". Writes use
 * apply, so they update the in-memory values at once and reach disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通过 {@link SharedPreferences} 实现的键值对存储
 */
public class PrefsKeyValueStore implements KeyValueStore {

    public SharedPreferences prefs;

    /**
     * 根据上下文实例化 PrefsKeyValueStore 对象
     *
     * @param context 上下文信息，不能为 null
     */
    public PrefsKeyValueStore(Context context) {
        prefs = context.getSharedPreferences("cmgame_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The app's plain preferences (the user id "sid", "myname") share this one file with the SDK keys.
     */
    public static PrefsKeyValueStore getInstance(Context context) {
        // Each call makes a new wrapper; SharedPreferences are shared per file name within the
        // process, so all wrappers see the same data.
        return new PrefsKeyValueStore(context);
    }

    /**
     * The stored value of key, or "" when none is stored.
     */
    public static String getString(String key, Context context) {
        return getInstance(context).getString(key, "");
    }

    /**
     * Uses only the first default and needs at least one. A call with exactly one String default
     * resolves to the two-argument overload below instead.
     */
    public String getString(String key, String... defValue) {
        return getString(key, defValue[0]);
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}

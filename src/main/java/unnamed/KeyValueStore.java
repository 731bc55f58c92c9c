/*
 * Declares typed put and get of booleans, strings, ints and longs by key. Each getter is passed
 * the default value it may fall back on.
 */
package unnamed;

/**
 * A store of plain key-value settings (SharedPreferences underneath, or nothing).
 */
public interface KeyValueStore {
    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defValue);

    void putString(String key, String value);

    String getString(String key, String defValue);

    void putInt(String key, int value);

    void putLong(String key, long value);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);
}

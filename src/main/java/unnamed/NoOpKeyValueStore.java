/*
 * KeyValueStore that keeps nothing: every put is dropped and every get returns the caller's
 * default. For example, putInt("k", 5) followed by getInt("k", 0) gives 0.
 */
package unnamed;

public class NoOpKeyValueStore implements KeyValueStore {
    @Override
    public void putBoolean(String k, boolean v) {
    }

    @Override
    public boolean getBoolean(String k, boolean def) {
        return def;
    }

    @Override
    public void putString(String k, String v) {
    }

    @Override
    public String getString(String k, String def) {
        return def;
    }

    @Override
    public void putInt(String k, int v) {
    }

    @Override
    public void putLong(String k, long v) {
    }

    @Override
    public int getInt(String k, int def) {
        return def;
    }

    @Override
    public long getLong(String k, long def) {
        return def;
    }
}

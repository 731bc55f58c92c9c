/*
 * Key-value store for the game SDK's identity and settings. The default methods only forward to
 * the abstract ones, so an implementation supplies put, get, the identity getters and putLong, and
 * gets the rest.
 */
package unnamed;

/**
 * The game SDK's store of its identity values (user, token, channel, package, device) and of
 * per-user string and long settings.
 */
public interface DataStore {
    void put(String key, String value);

    String get(String key, String def);

    String getUid();

    String getToken();

    String getSecret();

    String getChannel();

    String getPackageName();

    String getSalt();

    String getDeviceModel();

    void putLong(String key, Long value);

    default String getString(String key, String defValue) {
        return get(key, defValue);
    }

    default void putString(String key, String value) {
        put(key, value);
    }

    /**
     * By default the user name is whatever getUid returns; no separate name is kept.
     */
    default String getUserName() {
        return getUid();
    }

    /**
     * By default the device id is whatever getDeviceModel returns.
     */
    default String getDeviceId() {
        return getDeviceModel();
    }

    /** No app id is kept by default. */
    default String getAppId() {
        return "";
    }

    /** No SDK version is kept by default. */
    default String getSdkVersion() {
        return "";
    }
}

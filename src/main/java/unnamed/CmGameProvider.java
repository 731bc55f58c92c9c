/*
 * Static front for a DataStore: setProvider stores one instance, and every other method passes its
 * call straight to it. setProvider must run first, because each forwarder dereferences the field
 * and throws NullPointerException while it is unset.
 */
package unnamed;

public class CmGameProvider {
    public static DataStore provider;

    /**
     * 初始化 Provider
     */
    public static void setProvider(DataStore provider1) {
        provider = provider1;
    }

    public static String getAppId() {
        return provider.getAppId();
    }

    public static String getChannel() {
        return provider.getChannel();
    }

    public static String getSdkVersion() {
        return provider.getSdkVersion();
    }

    public static String getDeviceId() {
        return provider.getDeviceId();
    }

    public static String getUserName() {
        return provider.getUserName();
    }

    public static String getPackageName() {
        return provider.getPackageName();
    }

    public static String getToken() {
        return provider.getToken();
    }

    public static String getString(String key, String defValue) {
        // defValue is handed to the store, which decides when to return it.
        return provider.getString(key, defValue);
    }


    public static void putString(String key, String value) {
        provider.putString(key, value);
    }


    public static void putLong(String key, Long value) {
        provider.putLong(key, value);
    }
}

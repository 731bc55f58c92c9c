/*
 * Static helpers over the preference provider from ServiceLocator.getProvider(), which is fetched
 * again on every call. The typed get and put methods pass keys and defaults straight through.
 * Three named boolean switches sit on top of them, each defaulting to false.
 */
package unnamed;

public final class SwitchStore {
    public static boolean getBoolean(String key, boolean defaultValue) {
        return ServiceLocator.getProvider().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        ServiceLocator.getProvider().putBoolean(key, value);
    }

    public static boolean isWriteLogEnabled() {
        return getBoolean("sp_sdk_write_log_switch", false);
    }

    public static void toggleFirstPackageSwitch() {
        // Toggling is a read followed by a write: with the key unset, the default false is read
        // and true is stored.
        putBoolean("sp_sdk_first_package_switch", !isFirstPackageSwitch());
    }

    public static void toggleConsoleSwitch() {
        putBoolean("sp_sdk_console_switch", !isConsoleSwitch());
    }

    public static void toggleWriteLog() {
        putBoolean("sp_sdk_write_log_switch", !isWriteLogEnabled());
    }

    public static String getString(String key, String defaultValue) {
        return ServiceLocator.getProvider().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        ServiceLocator.getProvider().putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return ServiceLocator.getProvider().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        ServiceLocator.getProvider().putInt(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return ServiceLocator.getProvider().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        ServiceLocator.getProvider().putLong(key, value);
    }

    public static boolean isFirstPackageSwitch() {
        return getBoolean("sp_sdk_first_package_switch", false);
    }

    public static boolean isConsoleSwitch() {
        return getBoolean("sp_sdk_console_switch", false);
    }
}

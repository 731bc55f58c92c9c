/*
 * Asks PackageManager to include the APK's activities in the package information it returns.
 */
package unnamed;

import android.content.pm.PackageManager;

/**
 * The flags used to read a downloaded APK's package information.
 */
public class PackageFlags {
    public static int get() {
        return PackageManager.GET_ACTIVITIES;
    }
}

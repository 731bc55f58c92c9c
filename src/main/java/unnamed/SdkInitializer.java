/*
 * Three static init overloads each set their own fields and may be called in any order; the
 * strings stay empty until set.
 */
package unnamed;

import android.content.Context;

/**
 * The cloud config and report setup of the game SDK: keeps the application context, the device
 * key, the product name and the host app's name that its requests and reports go out with.
 */
public class SdkInitializer {
    public static Context context;
    public static String deviceKey = "";
    public static String product = "";
    public static String appName = "";

    public static void init(Context context) {
        // Only the application context is kept, so no Activity is held in this static field; a
        // null argument clears it.
        SdkInitializer.context = context == null ? null : context.getApplicationContext();
    }

    public static void init(String deviceKey, String product) {
        SdkInitializer.deviceKey = deviceKey;
        SdkInitializer.product = product;
    }

    public static void init(String appName) {
        SdkInitializer.appName = appName;
    }
}

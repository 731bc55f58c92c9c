/*
 * Builds the system's app-details settings intent for the calling context's own package and starts
 * it. One eager shared instance serves every caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's details screen of this app, where the user can grant the shortcut permission
 * by hand.
 */
public class AppSettingsHelper {
    private static final AppSettingsHelper instance = new AppSettingsHelper();

    public static AppSettingsHelper getInstance() {
        return instance;
    }

    public void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context, such as the application context, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * URL and app helpers. appendCommonParams adds channel, uid, android id, brand, model and
 * API-level query parameters to a URL. Each key and value is URI-encoded, and a pair is skipped
 * when the same text already appears in the URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class UrlUtils {
    public static boolean isLegacyAndroid(){
        // API 22 and below covers Android 5.1 and earlier.
        return Build.VERSION.SDK_INT <= 22;
    }
    public static boolean isGodsVisionEnabled(){
        return SwitchStore.getBoolean("in_gods_vision", AppContextHolder.getDefaultGodsVision());
    }
    /**
     * 启动当前应用的启动页
     *
     * @param context The origin context.
     */
    public static void restartApp(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launchIntent);
    }

    public static String appendCommonParams(String url) {
        Context context = AppContextHolder.getContext();
        if (SwitchStore.isConsoleSwitch()) {
            // vconsole=true is added only while the console switch is on.
            url = appendEncodedParam(url, "vconsole", "true");
        }
        url = appendEncodedParam(url, "cn", AppContextHolder.getChannel());
        url = appendEncodedParam(url, "uid", Long.toString(AppContextHolder.getUid()));
        url = appendEncodedParam(url, "xaid", DeviceUtils.getAndroidId(context));
        url = appendEncodedParam(url, "brand", DeviceUtils.getBrand());
        url = appendEncodedParam(url, "model", DeviceUtils.getModel());
        url = appendEncodedParam(url, "api_level", Integer.toString(DeviceUtils.getSdkVersion()));
        return url;
    }

    public static String appendEncodedParam(String url, String key, String value) {
        return appendParam(url, Uri.encode(key) + "=" + Uri.encode(value));
    }

    public static String appendParam(String url, String s) {
        // Example: appendParam("a.com/x", "cn=1") gives "a.com/x?cn=1", and appending "uid=2" to
        // that gives "a.com/x?cn=1&uid=2". The presence check is a plain substring test on the
        // whole URL.
        if (!url.contains(s)) {
            boolean containsArgs = url.contains("?");
            url += (containsArgs ? "&" : "?") + s;
        }
        return url;
    }

    public static boolean isValidUrl(String trim) {
        // Checks length only: null and empty fail, and any string of 5 or more characters, such as
        // "abcde", passes.
        return !TextUtils.isEmpty(trim) && trim.length() >= 5;
    }
}

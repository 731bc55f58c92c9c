/*
 * Static helpers that check whether a package is installed and open it. openAppOrFallback first
 * tries a VIEW intent for the given URL limited to that package. Only when no activity can handle
 * that intent does it fall back to launchApp, which starts the package's first launcher activity.
 * canResolveIntent decides between the two. A null context or an empty package name makes each
 * method return false or null, or do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class AppLaunchUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // getPackageInfo throws when the package is not installed, and the catch turns
                // that into false.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                return packageInfo != null;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void openAppOrFallback(Context context, String packageName, String fallbackWebUrl) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            // Null means no activity in the package can show the URL, so the app is launched
            // plainly instead.
            Intent intent = buildViewIntent(context, packageName, fallbackWebUrl);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                launchApp(context, packageName);
            }
        }
    }

    public static Intent buildViewIntent(Context context, String packageName, String fallbackWebUrl) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }

            // The URL is the intent's data, so the intent resolves only if an activity in the
            // package accepts that URL; otherwise buildViewIntent returns null.
            Uri uri = Uri.parse(fallbackWebUrl);
            intent.setData(uri);
            boolean available = canResolveIntent(context, intent);
            if (available) {
                return intent;
            }
        }

        return null;
    }

    public static void launchApp(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageInfo pi = null;

            try {
                // A missing package only prints the stack trace; pi stays null and nothing is
                // launched.
                pi = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            if (pi != null) {
                Intent resolveIntent = new Intent("android.intent.action.MAIN", null);
                resolveIntent.addCategory("android.intent.category.LAUNCHER");
                resolveIntent.setPackage(pi.packageName);
                // Lists the package's MAIN/LAUNCHER activities; only the first result is used, and
                // an empty list starts nothing.
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
                // 没有启动页时不启动
                Iterator<ResolveInfo> resolveIterator = resolveInfoList.iterator();
                ResolveInfo resolveInfo = resolveIterator.hasNext() ? resolveIterator.next() : null;
                if (resolveInfo != null) {
                    String lunchPkg = resolveInfo.activityInfo.packageName;
                    String lunchCls = resolveInfo.activityInfo.name;
                    Intent launchIntent = new Intent("android.intent.action.MAIN");
                    launchIntent.addCategory("android.intent.category.LAUNCHER");
                    ComponentName cn = new ComponentName(lunchPkg, lunchCls);
                    launchIntent.setComponent(cn);
                    // NEW_TASK lets this start from a non-Activity context such as the application
                    // context.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
            }

        }
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        if (context != null && intent != null) {
            // True when at least one activity matches the intent; a null list counts as no match.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 1);
            return list != null && list.size() > 0;
        } else {
            return false;
        }
    }
}

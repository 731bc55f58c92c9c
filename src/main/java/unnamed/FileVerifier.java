/*
 * Reads an APK archive's package info through PackageManager without installing it. It accepts the
 * file only when the declared package name matches exactly; any null argument or a missing file
 * gives false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import java.io.File;

/**
 * Checks that a downloaded APK file is the package of the given name.
 */
public class FileVerifier {
    public static boolean verify(Context context, String apkPath, String packageName) {
        if (context == null || apkPath == null || packageName == null || !new File(apkPath).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && packageName.equals(info.packageName);
    }
}

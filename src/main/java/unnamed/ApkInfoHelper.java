/*
 * Resolves the app's installed APK path from a Context and reads tagged parameters from the APK
 * file through TaggedParamsReader, using a lazily created shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class ApkInfoHelper {
    public static ApkInfoHelper sInstance;

    /**
     * Double-checked lazy creation; the method is also synchronized, so the inner lock on the
     * class repeats the outer one.
     */
    public synchronized static ApkInfoHelper getInstance() {
        if (sInstance == null) {
            synchronized (ApkInfoHelper.class) {
                if (sInstance == null)
                    sInstance = new ApkInfoHelper();
            }
        }
        return sInstance;
    }

    /**
     * Returns ApplicationInfo.sourceDir, falling back to getPackageResourcePath when no
     * ApplicationInfo is returned; any Throwable along the way yields null.
     */
    public final String getApkSourcePath(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            Log.e("UserLoginPresenter", "context.getApplicationInfo()===" + applicationInfo);
            if (applicationInfo == null) {
                Log.e("UserLoginPresenter", "context.getPackageResourcePath()===" + context.getPackageResourcePath());
                return context.getPackageResourcePath();
            } else
                return applicationInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return null;
    }

    public TaggedParams getApkFile(Context context) {
        String path = getApkSourcePath(context);
        Log.e("UserLoginPresenter", "apkPath===" + path);
        // A null or empty path returns null before any file is opened; otherwise the file handed
        // to the reader is the one at getPackageResourcePath.
        if (TextUtils.isEmpty(path))
            return null;
        return TaggedParamsReader.read(new File(context.getPackageResourcePath()));
    }
}

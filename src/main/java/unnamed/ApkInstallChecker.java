/*
 * Checks a downloaded file and reports the package name found in it. It builds the file with
 * File(parent, child) from downloadInfo.va() and downloadInfo.sa(), and stops without reporting if
 * the file is absent. Otherwise it reads the archive through the application's PackageManager and
 * passes the result first to the optional listener, then to the optional callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import java.io.File;

public class ApkInstallChecker implements Runnable {

    public final DownloadHandlerService service;
    public final com.ss.android.socialbase.downloader.f.c downloadInfo;
    public final ApkInstallListener listener;
    public final InstallCallback callback;

    public ApkInstallChecker(DownloadHandlerService downloadHandlerService, com.ss.android.socialbase.downloader.f.c info, ApkInstallListener apkInstallListener, InstallCallback installCallback) {
        service = downloadHandlerService;
        downloadInfo = info;
        listener = apkInstallListener;
        callback = installCallback;
    }

    @Override
    public void run() {
        // Fixed value passed as the second argument to the listener and as the first argument to
        // the callback; the method never changes it.
        int installedMark = 3;
        try {
            final File file = new File(downloadInfo.va(), downloadInfo.sa());
            if (!file.exists()) {
                return;
            }
            // Stays empty when there is no application context or the archive cannot be read, and
            // is reported as empty in that case.
            String packageName = "";
            try {
                Context context = ThreadPools2.getApplication();
                if (context != null) {
                    PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageFlags.get());
                    if (packageArchiveInfo != null) {
                        packageName = packageArchiveInfo.packageName;
                    }
                }
                if (listener != null) {
                    // An exception thrown by the listener is printed and skips the callback,
                    // because both calls sit in the same try block.
                    listener.onResult(downloadInfo.ra(), installedMark, packageName, -3, downloadInfo.X());
                }
                if (callback != null) {
                    callback.onResult(installedMark, downloadInfo, packageName, "");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}

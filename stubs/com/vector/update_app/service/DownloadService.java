// Stand-in for the update-app library's DownloadService (com.vector:update-app, not served by any registry): downloads the APK and opens the installer.
package com.vector.update_app.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * Downloads an APK through the app's HttpManager and reports to a b listener. The real library runs this in
 * a bound Service; here it runs from the caller, because the app's manifest declares no such service.
 */
public final class DownloadService {

    /**
     * Hears a download: onStart, a(total) once the size is known, a(fraction, total) as it goes, onError on a
     * failure. When the file is saved, b(file) is asked first: true means the listener has dealt with it
     * (e.g. installed it itself). Otherwise a(file) is asked: true means "open the installer for me".
     */
    public interface b {
        void onStart();

        void a(float progress, long totalSize);

        void a(long totalSize);

        boolean a(File file);

        boolean b(File file);

        void onError(String msg);
    }

    private DownloadService() {
    }

    public static void download(final Context context, HttpManager httpManager, String url, String dir, String fileName,
                                final b listener) {
        // Progress reaches only the listener: no notification is posted, while the library's
        // service shows the download's progress in the notification bar unless told not to.
        httpManager.download(url, dir, fileName, new HttpManager.FileCallback() {
            private boolean sizeKnown;

            @Override
            public void onBefore() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (!sizeKnown && total > 0) {
                    sizeKnown = true;
                    listener.a(total);
                }
                listener.a(progress, total);
            }

            @Override
            public void onResponse(File file) {
                if (!listener.b(file) && listener.a(file)) {
                    install(context, file);
                }
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        });
    }

    /**
     * Opens the system installer on the APK, through the app's FileProvider (authority
     * "&lt;package&gt;.apkfileprovider", as the app's manifest declares it) from Android 7 on.
     */
    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".apkfileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

/*
 * Finds, off the main thread, the APK download task that belongs to a given package name and
 * reports it as installed. doInBackground runs queryApk, which reads the tasks of the APK mime
 * type from DownloadQuery. It stops at the first task isMatchingApk accepts and pushes it through
 * the scanner, TaskCache, DownloadEventCenter, DownloadRecordStore and TaskStatusLogger.
 * onPostExecute then gets that task or null on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.f.c;

import java.io.File;
import java.util.List;

public class ApkFinderTask extends AsyncTask<Void, Void, c> {
    public final ApkScanner scanner; public final Context context; public final String packageName;
    public ApkFinderTask(ApkScanner apkScanner, Context context, String filePath) {
        super();
        scanner = apkScanner;
        this.context = context;
        packageName = filePath;
    }

    public c queryApk(Void... voids) {
        // Without a context or a package name the query is skipped, and null reaches
        // onPostExecute, which still reports the install with a null task.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<c> downloadTasks = DownloadQuery.getInstance(ApkScanner.getContext(scanner)).getDownloadInfoList("application/vnd.android.package-archive");
        if (downloadTasks == null || downloadTasks.isEmpty()) {
            return null;
        }

        for (c downloadTask : downloadTasks) {
            //找到与包名对应的安装包
            if (downloadTask != null && isMatchingApk(downloadTask, packageName)) {
                //更新下载状态
                scanner.updateStatus(downloadTask.ra(), 4, packageName, -3, downloadTask.X());
                TaskCache.getInstance().remove(downloadTask.ra());
                DownloadEventCenter.getInstance().onAppInstalled(downloadTask, packageName);
                // The scanner is told the package name changed only when the task holds a
                // different, non-empty Ka() value.
                if (!TextUtils.isEmpty(downloadTask.Ka()) && !packageName.equals(downloadTask.Ka())) {
                    ApkScanner.onPackageNameChanged(scanner, downloadTask.ra(), packageName, downloadTask.Ka());
                }
                recordTaskId(downloadTask);
                TaskStatusLogger.log(downloadTask);
                return downloadTask;
            }
        }
        return null;
    }
    public final boolean isMatchingApk(c downloadTask, String filePath) {
        // Three tests in order, first hit wins: Ka() equals the name; the file at va() joined to
        // sa() by the path separator passes FileVerifier for the name; or DownloadRecordStore
        // holds the task's record id together with packageName.
        if (filePath.equals(downloadTask.Ka()) ) {
            return true;
        }

        if (!TextUtils.isEmpty(downloadTask.sa())
                && FileVerifier.verify(context, downloadTask.va() + File.separator + downloadTask.sa(), filePath)) {
            return true;
        }

        DownloadRecord downloadInfo = DownloadInfoLookup.find(downloadTask);
        if (downloadInfo != null && DownloadRecordStore.getInstance().contains(Long.valueOf(downloadInfo.getId()), packageName)
                ) {
            return true;
        }
        return false;
    }
    public final void recordTaskId(c downloadTask) {
        DownloadRecord downloadInfo = DownloadInfoLookup.find(downloadTask);
        if (downloadInfo == null) return;
        DownloadRecordStore.getInstance().record(Long.valueOf(downloadInfo.getId()));
    }
    @Override
    public c doInBackground(Void... params) {
        return queryApk(params);
    }

    @Override
    public void onPostExecute(c downloadInfo) {
        super.onPostExecute(downloadInfo);

        // Only the no-match case notifies DownloadEventCenter here, because a match already did so
        // in the background.
        if (downloadInfo == null) {
            DownloadEventCenter.getInstance().onAppInstalled(null, packageName);
        } else {
            InstallTracker.getInstance().track(packageName);
        }
    }
}

/*
 * Updates stored download records through DownloadQuery. updateStatus finds a record by its
 * download id and overwrites its state, package name, download status and byte count.
 * onPackageNameChanged only logs a mismatch between the expected and the installed package.
 */
package unnamed;

import android.content.Context;

/**
 * When an app is installed, finds the APK download it came from (an ApkFinderTask) and moves that
 * download's record to the installed state.
 */
public class ApkScanner {
    private final Context context;

    public ApkScanner(Context context) {
        // Keeps the application context instead of the one passed in, so the scanner holds no
        // activity.
        this.context = context.getApplicationContext();
    }

    public static Context getContext(ApkScanner scanner) {
        return scanner.context;
    }

    /**
     * An unknown download id leaves everything as it is.
     */
    public void updateStatus(int downloadId, int state, String packageName, int downloadStatus, long currentBytes) {
        DownloadRecord record = DownloadQuery.forContext(context).findRecord(downloadId);
        if (record == null) {
            return;
        }
        record.state = state;
        record.packageName = packageName;
        record.downloadStatus = downloadStatus;
        record.currentBytes = currentBytes;
    }

    /** The installed package differs from the one the download was started for. */
    public static void onPackageNameChanged(ApkScanner scanner, int downloadId, String installedPackage, String expectedPackage) {
        // Only logs the mismatch and leaves the download record unchanged.
        LogUtils.logInfo("ApkScanner", "download " + downloadId + " installed " + installedPackage + " instead of " + expectedPackage);
    }
}

/*
 * Lazily created singleton that removes an invalid downloaded file when the download setting
 * forbid_invalidte_download_file_install equals 1. It deletes the file from disk, clears its
 * download data, then posts an InvalidFileTask to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class InstallGuard {

    public static volatile InstallGuard instance;
    public Handler mainHandler = null;

    public static InstallGuard getInstance() {
        // Double-checked locking. The volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (InstallGuard.class) {
                if (instance == null) {
                    instance = new InstallGuard();
                }
            }
        }
        return instance;
    }

    // 开关为1时禁止安装无效的下载文件
    public boolean isInstallForbidden() {
        return DownloadSettings.getSettings().optInt("forbid_invalidte_download_file_install", 0) == 1;
    }

    public void handleInvalidFile(Context context, com.ss.android.socialbase.downloader.f.c downloadInfo) {
        if (!isInstallForbidden()) {
            return;
        }
        // A failed delete is only logged; clearing the data and posting the task still happen.
        try {
            // 删除本地文件
            File oldFile = new File(downloadInfo.va(), downloadInfo.sa());
            if (oldFile.isFile() && oldFile.exists()) {
                oldFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The handler is created on first use and bound to the main looper, so the task runs on
        // the UI thread whichever thread calls this.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        DownloadQuery.getInstance(context).clearDownloadData(downloadInfo.ra());
        mainHandler.post(new InvalidFileTask(this, downloadInfo));
    }
}

/*
 * Declares the listener for a download task's life: preparation with optional info and error, then
 * start, cancel, failure and completion. Of the four callbacks that take the downloader record,
 * only onTaskFailed marks it nullable; cancel and failure also receive the save path.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface DownloadCallback2 {

    void onTaskPrepared(@NonNull DownloadTask downloadTask,
                        @Nullable DownloadInfo downloadInfo,
                        @Nullable DownloadError downloadError);

    void onTaskStart(@NonNull com.ss.android.socialbase.downloader.f.c downloadInfo);

    void onTaskCancel(@NonNull com.ss.android.socialbase.downloader.f.c downloadInfo, com.ss.android.socialbase.downloader.d.a baseException, String savePath);

    void onTaskFailed(@Nullable com.ss.android.socialbase.downloader.f.c downloadInfo, String savePath);

    void onTaskComplete(@NonNull com.ss.android.socialbase.downloader.f.c downloadInfo, String reason);
}

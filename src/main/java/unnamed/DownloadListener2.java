/*
 * Lifecycle callbacks for one download: each receives the downloader's info object, and the
 * failure and retry ones also receive the error object. Every method is abstract, so an
 * implementer must supply all fourteen.
 */
package unnamed;

import com.ss.android.socialbase.downloader.d.a;
import com.ss.android.socialbase.downloader.f.c;

/**
 * Told about each step of a download of the downloader: prepared, started, progress, paused,
 * failed (with its error), retried, cancelled and finished.
 */
public interface DownloadListener2 {
    void onPrepare(c info);

    void onStart(c info);

    void onFirstStart(c info);

    void onFirstSuccess(c info);

    void onProgress(c info);

    void onPause(c info);

    void onCanceled(c info);

    void onSuccessed(c info);

    void onFailed(c info, a error);

    void onRetry(c info, a error);

    void onRetryDelay(c info, a error);

    void onDownloadUpdate(c info);

    void onTaskDone(c info);

    void onTaskError(c info, a error);
}

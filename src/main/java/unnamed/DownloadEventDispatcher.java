/*
 * Fans one download status code out to every registered listener by calling the matching listener
 * method. The task object is passed to every call, and the info object only to the failure, retry
 * and retry-delay callbacks.
 */
package unnamed;

import android.util.SparseArray;

public class DownloadEventDispatcher {
    public static void dispatch(int what, SparseArray<DownloadListener2> downloadListeners, boolean dispatchEnabled,
            com.ss.android.socialbase.downloader.f.c downloadTask,
            com.ss.android.socialbase.downloader.d.a downloadInfo) {
        // A single try wraps the whole loop, so a Throwable from one listener is printed and the
        // listeners after it are not called for this event.
        try {
            // Nothing is dispatched when dispatch is disabled or no listener array is given.
            if (dispatchEnabled && downloadListeners != null) {
                // Iteration locks the SparseArray itself, so other code that adds or removes
                // listeners under the same lock can't change it during the loop.
                synchronized (downloadListeners) {
                    for (int i = 0; i < downloadListeners.size(); i++) {
                        // SparseArray is walked by index with keyAt, then looked up by key;
                        // entries whose value is null are skipped.
                        DownloadListener2 downloadListener = downloadListeners.get(downloadListeners.keyAt(i));
                        if (downloadListener != null) {
                            // Codes with no case here, such as 3, fall through the switch and call
                            // nothing.
                            switch (what) {
                                case -7:
                                    // Code -7 reaches only listeners that implement
                                    // InterceptableDownloadListener; all others ignore it.
                                    if (downloadListener instanceof InterceptableDownloadListener) {
                                        ((InterceptableDownloadListener) downloadListener).onIntercept(downloadTask);
                                    }
                                    break;
                                case -6:
                                    downloadListener.onFirstSuccess(downloadTask);
                                    break;
                                case -5:
                                // Both -5 and -2 are delivered as onPause.
                                case -2:
                                    downloadListener.onPause(downloadTask);
                                    break;
                                case -4:
                                    downloadListener.onCanceled(downloadTask);
                                    break;
                                case -3:
                                    downloadListener.onSuccessed(downloadTask);
                                    break;
                                case -1:
                                    // For example, what = -1 calls onFailed(downloadTask,
                                    // downloadInfo) on each non-null listener.
                                    downloadListener.onFailed(downloadTask, downloadInfo);
                                    break;
                                case 1:
                                    downloadListener.onPrepare(downloadTask);
                                    break;
                                case 2:
                                    downloadListener.onStart(downloadTask);
                                    break;
                                case 4:
                                    downloadListener.onProgress(downloadTask);
                                    break;
                                case 5:
                                    downloadListener.onRetry(downloadTask, downloadInfo);
                                    break;
                                case 6:
                                    downloadListener.onFirstStart(downloadTask);
                                    break;
                                case 7:
                                    downloadListener.onRetryDelay(downloadTask, downloadInfo);
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

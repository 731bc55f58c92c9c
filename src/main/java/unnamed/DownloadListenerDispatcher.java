package unnamed;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Delivers one download-info update to the listeners held in two SparseArrays: listeners always,
 * and extraListeners only when downloadInfo is non-null and its x() returns true. Each array is
 * walked while locked on itself. Code that changes the same array under that lock therefore waits
 * for the whole pass, and the callbacks run with the lock held.
 */
public class DownloadListenerDispatcher implements Runnable {
    public final SparseArray listeners;
    public final c downloadInfo;
    public final SparseArray extraListeners;
    public final  DownloadManager owner;
    public DownloadListenerDispatcher(DownloadManager downloadManager, SparseArray sparseArray, c info, SparseArray sparseArray2) {
        this.owner=downloadManager;
        this.listeners = sparseArray;
        this.downloadInfo = info;
        this.extraListeners = sparseArray2;
    }

    @Override
    public void run() {
        if (listeners != null) {
            synchronized (listeners) {
                for (int i = 0; i < listeners.size(); i++) {
                    int key = listeners.keyAt(i);
                    // Entries are read by the key found at each index; null values are skipped,
                    // and a value that is not a DownloadListener2 would throw ClassCastException.
                    DownloadListener2 downloadListener2 = (DownloadListener2) listeners.get(key);
                    if (downloadListener2 != null) {
                        downloadListener2.onDownloadUpdate(downloadInfo);
                    }
                }
            }
        }
        if (downloadInfo != null && downloadInfo.x()) {
            if (extraListeners != null) {
                synchronized (extraListeners) {
                    for (int i = 0; i < extraListeners.size(); i++) {
                        int key = extraListeners.keyAt(i);
                        DownloadListener2 downloadListener2 = (DownloadListener2) extraListeners.get(key);
                        if (downloadListener2 != null) {
                            downloadListener2.onDownloadUpdate(downloadInfo);
                        }
                    }
                }
            }
        }
    }
}

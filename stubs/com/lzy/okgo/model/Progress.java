// Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by any registry): how far a download is.
package com.lzy.okgo.model;

import android.os.SystemClock;

/**
 * Bytes written against the total (totalSize is -1 when the server does not say).
 */
public class Progress {

    public static final int LOADING = 2;
    public static final int FINISH = 5;

    /** At most one report per this many milliseconds while loading. */
    private static final long REFRESH_MS = 300;

    public String tag;
    public String url;
    public String fileName;
    public String filePath;
    public int status;
    public long totalSize = -1;
    public long currentSize;
    public float fraction;
    private long lastRefreshTime;

    public interface Action {
        void call(Progress progress);
    }

    /**
     * Adds writeSize bytes and calls action when enough time has passed or the total is reached.
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        if (progress.totalSize > 0) {
            progress.fraction = (float) progress.currentSize / progress.totalSize;
        }
        long now = SystemClock.elapsedRealtime();
        boolean done = progress.totalSize > 0 && progress.currentSize >= progress.totalSize;
        if (done || now - progress.lastRefreshTime >= REFRESH_MS) {
            progress.lastRefreshTime = now;
            if (action != null) {
                action.call(progress);
            }
        }
        return progress;
    }

    public Progress copy() {
        Progress copy = new Progress();
        copy.tag = tag;
        copy.url = url;
        copy.fileName = fileName;
        copy.filePath = filePath;
        copy.status = status;
        copy.totalSize = totalSize;
        copy.currentSize = currentSize;
        copy.fraction = fraction;
        return copy;
    }
}

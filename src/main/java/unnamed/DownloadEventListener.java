/*
 * Callbacks from a download to its owner; only onConfirm and getTag return anything to the caller.
 */
package unnamed;

import android.content.Context;

/**
 * The outer side of a download: its progress states, completion, failure and install, the
 * confirmation to continue and its tag.
 */
public interface DownloadEventListener {
    void onStatus(int status, String message, int downloadStatus, long extraBytes);

    void onComplete(int status, String packageName, String message, String resumeFormat);

    void onFailed(Context context, String failedMsg);

    /**
     * Receives the downloader's info object for the download that was installed.
     */
    void onInstall(com.ss.android.socialbase.downloader.f.c downloadInfo);

    boolean onConfirm(boolean isContinue);

    String getTag();
}

/*
 * A callback contract: status changes arrive with a code, the download info and two messages; a
 * boolean answer confirms continuing; and a tag names the listener.
 */
package unnamed;

/**
 * Hears a download's state changes by status code, is asked to confirm continuing, and names
 * itself by a tag.
 */
public interface DownloadStateListener {
    void onStatusChanged(int status, com.ss.android.socialbase.downloader.f.c downloadInfo, String failedMsg, String resumeFormat);

    boolean onConfirm(boolean isContinue);

    String getTag();
}

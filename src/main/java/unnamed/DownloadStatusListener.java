/*
 * Callback for download status changes, passing two downloader objects and an int named overlay.
 */
package unnamed;

public interface DownloadStatusListener {
    void onDownloadStatus(com.ss.android.socialbase.downloader.f.c info, com.ss.android.socialbase.downloader.d.a status, int overlay);
}

/*
 * Callback for the start of a download and for an info object from the downloader library.
 */
package unnamed;

public interface DownloadCallback {
    void onStart();

    void onInfo(com.ss.android.socialbase.downloader.d.a downloadInfo);
}

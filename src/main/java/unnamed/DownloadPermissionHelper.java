/*
 * Single callback for the refused case; there is no method for a granted permission.
 */
package unnamed;

/**
 * Told when the user refused the storage permission a download needs.
 */
public interface DownloadPermissionHelper {
    void onPermissionDenied();
}

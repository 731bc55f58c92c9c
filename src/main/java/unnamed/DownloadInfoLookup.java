/*
 * Maps a download info to its DownloadRecord in the shared DownloadQuery, keyed by ra(); a null
 * info gives null.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

/**
 * Finds the ad download record of a download.
 */
public class DownloadInfoLookup {
    public static DownloadRecord find(c info) {
        if (info == null) {
            return null;
        }
        return DownloadQuery.forContext(ThreadPools2.getAppContext()).findRecord(info.ra());
    }
}

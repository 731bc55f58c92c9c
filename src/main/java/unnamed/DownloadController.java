/*
 * Removes one download in three steps: cancel its task in TaskCache, delete its file, and clear
 * its entry in DownloadQuery.
 */
package unnamed;

import com.ss.android.socialbase.downloader.f.c;

import java.io.File;

/**
 * Removes downloads: stops the running task, deletes the file and forgets the download.
 */
public class DownloadController {
    public void remove(c info) {
        TaskCache.getInstance().cancelTask(info.ra());
        // The path needs both parts; if either is null, or the path is not a regular file, nothing
        // is deleted and the other two steps still run.
        if (info.va() != null && info.sa() != null) {
            File file = new File(info.va(), info.sa());
            if (file.isFile()) {
                file.delete();
            }
        }
        DownloadQuery.forContext(ThreadPools2.getAppContext()).clearDownloadData(info.ra());
    }
}

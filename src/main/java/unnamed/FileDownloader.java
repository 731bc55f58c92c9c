/*
 * Declares only the callback through which a file download reports its result: the finished file,
 * the exception that stopped it, or progress.
 */
package unnamed;

import java.io.File;

/**
 * The game SDK's file download: what a download tells its caller.
 */
public class FileDownloader {

    /** The downloaded file, a failure, or the progress in percent. */
    public interface DownloadCallback {
        void onDownloadSuccess(File file);

        void onDownloadFailed(Exception e);

        void onProgress(int progress);
    }
}

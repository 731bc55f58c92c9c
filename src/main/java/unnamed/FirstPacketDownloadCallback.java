/*
 * Handles the result of downloading a first-packet zip for a FirstPacketDownloader. On success it
 * clears the target directory, unzips into it, records success or failure on the owner and deletes
 * the zip. In either outcome, if the owner has both a callback and a handler, a result task is
 * posted to that handler. startTime is used only to log the elapsed time.
 */
package unnamed;

import java.io.File;

public class FirstPacketDownloadCallback implements FileDownloader.DownloadCallback {
    public final FirstPacketDownloader owner;
    public final long startTime;

    public FirstPacketDownloadCallback(FirstPacketDownloader downloader, long startTime) {
        this.owner = downloader;
        this.startTime = startTime;
    }

    @Override
    public void onDownloadSuccess(File zipFile) {
        // The old directory is removed first so files from an earlier packet do not mix with the
        // new ones.
        FileUtils3.deleteFile(new File(FirstPacketDownloader.getTargetDir(owner)));
        try {
            try {
                ZipUtils.decompressFile(zipFile.getAbsolutePath(), FirstPacketDownloader.getTargetDir(owner));
                FirstPacketDownloader.setSuccess(owner, true);
                // The zip is deleted only after a successful unzip; on failure it stays on disk.
                FileUtils3.deleteFile(zipFile);
                LogUtils.debug("gamesdk_first_packet", "download and unzip onSuccess: time=" + (System.currentTimeMillis() - startTime));
            } catch (Exception e) {
                FirstPacketDownloader.setSuccess(owner, false);
                LogUtils.logError("gamesdk_first_packet", e.getMessage());
            }
        } finally {
            // Because this is in finally, LoadUrlTask is posted whether or not the unzip
            // succeeded, and always after the success flag is set.
            if (FirstPacketDownloader.getCallback(owner) != null && FirstPacketDownloader.getHandler(owner) != null) {
                FirstPacketDownloader.getHandler(owner).post(new LoadUrlTask(this));
            }
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        // The log says the file was not found whatever the exception was, and the exception is not
        // logged.
        LogUtils.logError("gamesdk_first_packet", "onDownloadFailed: " + FirstPacketDownloader.getFileName(owner) + " not found");
        FirstPacketDownloader.setSuccess(owner, false);
        if (FirstPacketDownloader.getCallback(owner) != null && FirstPacketDownloader.getHandler(owner) != null) {
            FirstPacketDownloader.getHandler(owner).post(new FirstPacketFailureTask(this));
        }
    }

    @Override
    public void onProgress(int progress) {
    }
}

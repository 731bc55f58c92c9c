/*
 * Runs the failure callback of the target's owning downloader directly on the current thread. It
 * expects that callback to be non-null when posted.
 */
package unnamed;

/**
 * Posted when the first packet could not be downloaded: runs the downloader's failure callback
 * on its handler's thread.
 */
public class FirstPacketFailureTask implements Runnable {
    public final FirstPacketDownloadCallback target;

    public FirstPacketFailureTask(FirstPacketDownloadCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        FirstPacketDownloader.getCallback(target.owner).run();
    }
}

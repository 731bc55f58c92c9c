/*
 * Runnable that loads the downloader's URL into its WebView, looking both up through the
 * callback's owner when it runs.
 */
package unnamed;

public class LoadUrlTask implements Runnable {
    public final FirstPacketDownloadCallback target;

    public LoadUrlTask(FirstPacketDownloadCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        FirstPacketDownloader.getWebView(target.owner).loadUrl(FirstPacketDownloader.getUrl(target.owner));
    }
}

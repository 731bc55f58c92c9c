/*
 * Implements every TTAppDownloadListener callback by writing one debug line through LogUtils under
 * the subclass's tag; a subclass only has to supply tag().
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Download states of the app behind an ad: only logged, under the tag of the page that shows the ad. */
public abstract class LoggingAppDownloadListener implements TTAppDownloadListener {

    /** The tag the states are logged under. */
    public abstract String tag();

    public void log(String msg) {
        LogUtils.logDebug(tag(), msg);
    }

    @Override
    public void onIdle() {
        log("download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress reads as current/total bytes, e.g. "downloading Foo 512/2048" for 512 of 2048
        // bytes.
        log("downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // The paused, failed, finished and installed lines carry only the app name; byte counts
        // and file names are dropped.
        log("download paused " + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log("download failed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("download finished " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed " + appName);
    }
}

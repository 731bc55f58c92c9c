package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Download state of the app behind one ad of the idiom page's ad list: only logged. */
public class AdDownloadListener implements TTAppDownloadListener {
    public final GuessIdiomView.ExpressAdapter adapter;
    public final GuessIdiomView.ExpressAdapter.ExpressViewHolder holder;

    public AdDownloadListener(GuessIdiomView.ExpressAdapter adapter, GuessIdiomView.ExpressAdapter.ExpressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void log(String msg) {
        LogUtils.logDebug("GuessIdiomView", msg);
    }

    @Override
    public void onIdle() {
        log("download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        log("downloading " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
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

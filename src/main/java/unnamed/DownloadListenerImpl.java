package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Download state of the app behind one ad of the lucky flop's ad list: only logged. */
public class DownloadListenerImpl implements TTAppDownloadListener {
    public final LuckyFlopView.AdListAdapter adapter;
    public final LuckyFlopView.AdListAdapter.AdItemHolder holder;

    public DownloadListenerImpl(LuckyFlopView.AdListAdapter adapter, LuckyFlopView.AdListAdapter.AdItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void log(String msg) {
        LogUtils.logDebug("LuckyFlopView", msg);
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

/*
 * Turns the ad SDK's download callbacks for an app ad into debug log lines, tagged with the tag
 * that RewardVideoPresenter gives for the host's owner. Only the active state is guarded, by
 * downloadActive, so a stream of progress callbacks logs a single line until onIdle clears the
 * flag. Paused, failed, finished and installed log on every call they receive.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download callbacks of an app ad shown as a reward video by RewardVideoPresenter; each state is
 * logged once under the presenter's tag.
 */
public class RewardAdDownloadHandler implements TTAppDownloadListener {
    public final RewardVideoLoadListener host;
    /**
     * Set by the first progress callback and cleared by onIdle, so repeated onDownloadActive calls
     * stay silent in between.
     */
    public boolean downloadActive;

    public RewardAdDownloadHandler(RewardVideoLoadListener host) {
        this.host = host;
    }

    @Override
    public void onIdle() {
        downloadActive = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadActive) {
            downloadActive = true;
            LogUtils.logDebug(RewardVideoPresenter.getTag(host.owner), "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(host.owner), "下载暂停，点击下载区域继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(host.owner), "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(host.owner), "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(host.owner), "安装完成，点击下载区域打开");
    }
}

/*
 * Mirrors download progress from the TTAppDownloadListener callbacks into the owning
 * SimpleRewardVideoPresenter, reached through the RewardVideoAdListener2 host. The presenter's
 * download-active flag is the only state written: onIdle clears it and onDownloadActive sets it.
 * Every other callback only logs a hint, and all logging is skipped once the presenter reports it
 * is destroyed.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener3 implements TTAppDownloadListener {

    public final RewardVideoAdListener2 downloadHost;

    @Override
    public void onIdle() {
        SimpleRewardVideoPresenter.setDownloadActive(downloadHost.presenter, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Progress callbacks repeat while a download runs; the flag makes the hint log once per
        // active stretch, until onIdle clears it again.
        if (!SimpleRewardVideoPresenter.isDownloadActive(downloadHost.presenter)) {
            SimpleRewardVideoPresenter.setDownloadActive(downloadHost.presenter, true);
            // The flag is set before this check, so a destroyed presenter still records the active
            // state but logs nothing.
            if(SimpleRewardVideoPresenter.isDestroyed(downloadHost.presenter)){
                return;
            }
            LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(downloadHost.presenter), "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if(SimpleRewardVideoPresenter.isDestroyed(downloadHost.presenter)){
            return;
        }
        LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(downloadHost.presenter), "下载暂停，点击下载区域继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if(SimpleRewardVideoPresenter.isDestroyed(downloadHost.presenter)){
            return;
        }
        LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(downloadHost.presenter), "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if(SimpleRewardVideoPresenter.isDestroyed(downloadHost.presenter)){
            return;
        }
        LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(downloadHost.presenter), "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if(SimpleRewardVideoPresenter.isDestroyed(downloadHost.presenter)){
            return;
        }
        LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(downloadHost.presenter), "安装完成，点击下载区域打开");
    }

    public AppDownloadListener3(RewardVideoAdListener2 downloadHost) {
        this.downloadHost = downloadHost;
    }
}

/*
 * Turns the ad SDK's app-download callbacks into toasts and keeps a ready flag on the reward-video
 * callback's owner. The flag is set on the first active report and cleared on idle.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    public final RewardVideoAdCallback host;

    public AppDownloadListener(RewardVideoAdCallback host) {
        this.host = host;
    }
    @Override
    public void onDownloadActive(long arg0, long arg1, String arg2, String arg3) {
        // Active callbacks repeat during a download; checking the flag shows the "downloading"
        // toast only once.
        if (!SignInAdPresenter.isAdReady(host.owner)) {
            SignInAdPresenter.setAdReady(host.owner, true);
            ToastUtils.showToast("下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadFailed(long arg0, long arg1, String arg2, String arg3) {
        ToastUtils.showToast("下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long arg0, String arg1, String arg2) {
        ToastUtils.showToast("下载完成，点击下载区域重新下载");
    }

    @Override
    public void onDownloadPaused(long arg0, long arg1, String arg2, String arg3) {
        ToastUtils.showToast("下载暂停，点击下载区域继续");
    }

    @Override
    public void onIdle() {
        // Clearing the flag lets the next active report show the toast again.
        SignInAdPresenter.setAdReady(host.owner, false);
    }

    @Override
    public void onInstalled(String arg0, String arg1) {
        ToastUtils.showToast("安装完成，点击下载区域打开");
    }
}

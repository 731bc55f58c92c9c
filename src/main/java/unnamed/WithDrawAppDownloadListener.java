package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.garrilix.yundong.Ui.WithDrawActivity;

/**
 * Download states of the withdraw page's banner ad, logged under the page's tag.
 */
public class WithDrawAppDownloadListener implements TTAppDownloadListener {
    public final WithDrawActivity activity;

    public WithDrawAppDownloadListener(WithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner downloading " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner download paused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner download failed");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner download finished");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.logInfo(WithDrawActivity.getTag(activity), "banner app installed");
    }
}

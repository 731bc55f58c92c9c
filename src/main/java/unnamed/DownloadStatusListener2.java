/*
 * Receives download status callbacks for one item of a CircleLotteryView adapter and logs a status
 * message for each, built with the app name. Every callback first checks that this object is still
 * the listener stored for its item, so callbacks reaching a listener that has been replaced are
 * ignored.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class DownloadStatusListener2 implements TTAppDownloadListener {
    public boolean reported;
    public final CircleLotteryView.CircleAdapter itemMap;
    public final CircleLotteryView.CircleAdapter.AdHolder itemKey;

    public DownloadStatusListener2(CircleLotteryView.CircleAdapter itemMap, CircleLotteryView.CircleAdapter.AdHolder itemKey) {
        this.itemMap = itemMap;
        this.itemKey = itemKey;
        this.reported = false;
    }

    /**
     * Compares by identity against the entry returned for itemKey, so only the exact instance
     * currently stored passes.
     */
    public final boolean isCurrentItem() {
        // 检查当前listener是不是这个item的listener
        TTAppDownloadListener currentListener = CircleLotteryView.CircleAdapter.accessDownloadListeners(itemMap).get(itemKey);
        return currentListener == this;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentItem()) {
            return;
        }
        // reported lets the active-download message be logged only on the first active callback
        // for this listener; it is never reset, while the other callbacks log on every call.
        if (!reported) {
            reported = true;
            String report = appName + " 下载中，点击暂停";
            LogUtils.logError("CircleLotteryView", report);

        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentItem()) {
            return;
        }
        String report = appName + " 下载暂停";
        LogUtils.logError("CircleLotteryView", report);

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrentItem()) {
            return;
        }

        String report = appName + " 下载失败，重新下载";
        LogUtils.logError("CircleLotteryView", report);

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isCurrentItem()) {
            return;
        }
        String report = appName + " 下载成功，点击安装";
        LogUtils.logError("CircleLotteryView", report);

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isCurrentItem()) {
            return;
        }
        String report = appName + " 安装完成，点击打开";
        LogUtils.logError("CircleLotteryView", report);

    }

    @Override
    public void onIdle() {
        if (!isCurrentItem()) {
            return;
        }
        // Logs a fixed message, since onIdle receives no app name.
        LogUtils.logError("CircleLotteryView", "点击广告开始下载");

    }
}

/*
 * Download-progress listener for one ad row of the withdraw screen's mixed ad list. Every callback
 * first checks that the adapter's listener map still maps this row's holder to this instance. Only
 * then does it log the download state with the app name. Binding the holder to a new listener
 * silences the old one.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.garrilix.yundong.Ui.WithDrawActivity;

public class WithdrawDownloadListener implements TTAppDownloadListener {
    public final WithDrawActivity.MixedAdListAdapter adapter;
    public final WithDrawActivity.MixedAdListAdapter.AdViewHolder holder;
    /**
     * Set by the first active-download event that passes the check, after which later progress
     * events log nothing.
     */
    public boolean activeLogged;

    public WithdrawDownloadListener(WithDrawActivity.MixedAdListAdapter adapter, WithDrawActivity.MixedAdListAdapter.AdViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.activeLogged = false;
    }

    public final boolean isCurrent() {
        // The comparison uses identity, so only this exact instance counts as current; a holder
        // with no entry gives null and fails.
        return WithDrawActivity.MixedAdListAdapter.getDownloadListeners(adapter).get(this.holder) == this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Stale listeners return before activeLogged is touched, so they do not use up the single
        // log.
        if (!isCurrent()) return;
        if (activeLogged) return;
        activeLogged = true;

        LogUtils.logError("SignActivity", appName + " 下载中，点击暂停");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // Pause, fail, finish, install and idle events log on every call and never reset
        // activeLogged, so a download resumed after a pause logs no new active message.
        if (!isCurrent()) return;

        LogUtils.logError("SignActivity", appName + " 下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isCurrent()) return;

        LogUtils.logError("SignActivity", appName + " 下载失败，重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isCurrent()) return;

        LogUtils.logError("SignActivity", appName + " 下载成功，点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isCurrent()) return;

        LogUtils.logError("SignActivity", appName + " 安装完成，点击打开");
    }

    @Override
    public void onIdle() {
        if (!isCurrent()) return;
        LogUtils.logError("SignActivity", "点击广告开始下载");
    }
}

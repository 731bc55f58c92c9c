/*
 * Relays the ad SDK's app-download callbacks into the reward flag that RewardVideoActivity keeps
 * for the activity held by the given RewardVideoLoadListener. Going idle clears the flag, the
 * first active-download callback sets it, and the pause, failure, finish and install callbacks
 * only log.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.garrilix.yundong.Ui.RewardVideoActivity;

/**
 * 下载监听
 */
public class AppDownloadListener2 implements TTAppDownloadListener {
    /**
     * Supplies the activity whose reward flag is read and written, so both flag-touching callbacks
     * need it and its activity to be non-null.
     */
    public final RewardVideoLoadListener listener;

    public AppDownloadListener2(RewardVideoLoadListener rewardVideoLoadListener) {
        listener = rewardVideoLoadListener;
    }

    @Override
    public void onIdle() {
        RewardVideoActivity.setRewardCompleted(listener.activity, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // If this callback comes more than once, the check limits the write and the log to the
        // first call until onIdle clears the flag again.
        boolean isRewardCompleted = RewardVideoActivity.isRewardCompleted(listener.activity);
        if (!isRewardCompleted) {
            RewardVideoActivity.setRewardCompleted(listener.activity, true);
            Log.e("TAG", "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("TAG", "下载暂停，点击下载区域继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Log.d("TAG", "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Log.d("TAG", "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Log.d("TAG", "安装完成，点击下载区域打开");
    }
}

/*
 * Drives a GDT reward video for RewardVideoPresenter. The ad is shown as soon as it loads. Showing
 * and clicking each ask for the task reward with the GDT reward video id, showing with "1" and
 * clicking with "2". When the reward is earned and the presenter's reward callback has not yet
 * run, a HostStarter is posted to the main handler. On close or error the presenter's activity may
 * be finished, depending on its loading and finish-on-error flags.
 */
package unnamed;

import com.qq.e.comm.util.AdError;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * Events of a GDT reward video: it is shown once loaded, and the reward completes on the main
 * thread once it is earned.
 */
public class GdtRewardListener implements RewardVideoADListener {
    public final RewardVideoPresenter presenter;

    public GdtRewardListener(RewardVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onADLoad() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(presenter), "GDT 激励视频广告加载成功");
        // The show waits for the presenter to hold the ad object. When it is null, nothing is
        // shown.
        if (presenter.gdtRewardVideoAd != null) {
            presenter.gdtRewardVideoAd.showAD();
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        // The requesting flag is set and the showing flag cleared before the reward request goes
        // out with "1".
        presenter.isRequesting = true;
        RewardVideoPresenter.setShowing(presenter, false);
        RewardVideoPresenter.requestTaskReward(presenter, AdCodeIdUtils.getGdtRewardVideoId(), "广点通", "激励视频", "1");
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward() {
        // The reward callback runs at most once, and it runs on the main thread because the SDK
        // may call this method on another thread.
        if (!RewardVideoPresenter.isRewardCallbackDone(presenter)) {
            RewardVideoPresenter.getMainHandler(presenter).post(new HostStarter(this));
        }
    }

    @Override
    public void onADClick() {
        // A click asks for the task reward again, this time with "2". Each click makes its own
        // request.
        RewardVideoPresenter.requestTaskReward(presenter, AdCodeIdUtils.getGdtRewardVideoId(), "广点通", "激励视频", "2");
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        // The requesting flag is cleared on close. The activity is finished only while the
        // presenter is still loading.
        presenter.isRequesting = false;
        if (RewardVideoPresenter.isLoading(presenter) && RewardVideoPresenter.getActivity(presenter) != null) {
            RewardVideoPresenter.getActivity(presenter).finish();
        }
    }

    @Override
    public void onError(AdError error) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(presenter), "GDT 激励视频广告错误 " + error.getErrorMsg());
        // The presenter handles the failed load first. The activity is then finished only when
        // finish-on-error is set.
        RewardVideoPresenter.handleLoadFailed(presenter);
        if (RewardVideoPresenter.isFinishOnError(presenter) && RewardVideoPresenter.getActivity(presenter) != null) {
            RewardVideoPresenter.getActivity(presenter).finish();
        }
    }
}

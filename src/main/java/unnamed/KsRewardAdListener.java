/*
 * Turns Kuaishou reward-video callbacks into changes to RewardVideoPresenter state. Play start
 * marks a request in progress and calls requestTaskReward with "1". The first click after a start
 * is reported with "2". Play end schedules VideoEndTask unless the reward type is 3000. Dismissal
 * completes a reward that is still pending, clears isRequesting and finishes the presenter's
 * activity while it is loading. A play error does the same cleanup without completing the reward.
 */
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoPresenter owner;

    public KsRewardAdListener(RewardVideoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // csjLoaded is reset at each play start, so only the first click per playback is reported.
        if (!RewardVideoPresenter.isCsjLoaded(owner)) {
            RewardVideoPresenter.setCsjLoaded(owner, true);
            LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告点击");
            if (RewardVideoPresenter.getTaskRewardRequester(owner) != null) {
                RewardVideoPresenter.getTaskRewardRequester(owner).reportAd(AdCodeIdUtils.getDrawAdIdAlt(), "快手", "激励视频", "2");
            }
        }
    }

    @Override
    public void onPageDismiss() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告关闭");
        // If the reward callback has not run yet and a request is active, dismissal completes it
        // directly.
        if (!RewardVideoPresenter.isRewardCallbackDone(owner)) {
            if (owner.isRequesting) {
                RewardVideoPresenter.callRewardDone(owner);
            }
        }
        owner.isRequesting = false;
        if (RewardVideoPresenter.isLoading(owner)) {
            if (RewardVideoPresenter.getActivity(owner) != null) {
                RewardVideoPresenter.getActivity(owner).finish();
            }
        }
    }

    @Override
    public void onRewardVerify() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告获取激励");
    }

    @Override
    public void onVideoPlayEnd() {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告播放完成");
        if (!RewardVideoPresenter.isRewardCallbackDone(owner)) {
            // reward type 3000 gets no delayed callback; 2000 is handled almost immediately
            if (owner.isRequesting && RewardVideoPresenter.getRewardType(owner) != 3000) {
                if (RewardVideoPresenter.getMainHandler(owner) != null) {
                    // Other reward types wait 5000 ms; nothing is posted when the main handler is
                    // null.
                    RewardVideoPresenter.getMainHandler(owner).postDelayed(new VideoEndTask(this), RewardVideoPresenter.getRewardType(owner) == 2000 ? 5 : 5000);
                }
            }
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告播放出错");
        // An error never completes the reward; it only ends the request.
        owner.isRequesting = false;
        if (RewardVideoPresenter.isLoading(owner)) {
            if (RewardVideoPresenter.getActivity(owner) != null) {
                RewardVideoPresenter.getActivity(owner).finish();
            }
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Resets the per-playback flags before marking the request active and reporting the start.
        RewardVideoPresenter.setShowing(owner, false);
        RewardVideoPresenter.setCsjLoaded(owner, false);
        owner.isRequesting = true;
        RewardVideoPresenter.requestTaskReward(owner, AdCodeIdUtils.getDrawAdIdAlt(), "快手", "激励视频", "1");
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告播放开始");
    }
}

/*
 * Handles the playback events of a ByteDance reward video and updates the flags of the owning
 * RewardVideoPresenter, which it reaches through the load listener that created it. Every event
 * first clears the presenter's showing flag. onAdShow marks a request as in progress and requests
 * the task reward with type "1", and the first bar click requests it with type "2". Close and
 * completion finish the reward only while a request is in progress and the reward callback has not
 * run yet.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener host;

    public RewardVideoInteractionListener(RewardVideoLoadListener host) {
        this.host = host;
    }

    @Override
    public void onAdClose() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        // Closing before the reward callback has run calls callRewardDone directly; clearing
        // isRequesting right after means this runs at most once per showing.
        if (!RewardVideoPresenter.isRewardCallbackDone(this.host.owner) && this.host.owner.isRequesting) {
            RewardVideoPresenter.callRewardDone(this.host.owner);
        }
        this.host.owner.isRequesting = false;
        // When the presenter is in loading mode, the hosting activity is finished on close, and on
        // error below as well.
        if (RewardVideoPresenter.isLoading(this.host.owner) && RewardVideoPresenter.getActivity(this.host.owner) != null) {
            RewardVideoPresenter.getActivity(this.host.owner).finish();
        }
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "rewardVideoAd close");
    }

    @Override
    public void onAdShow() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        this.host.owner.isRequesting = true;
        // Clearing the flag here lets the first bar click of this showing request the type "2"
        // reward.
        RewardVideoPresenter.setKsLoaded(this.host.owner, false);
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "rewardVideoAd show");
        RewardVideoPresenter.requestTaskReward(this.host.owner, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "1");
    }

    @Override
    public void onAdVideoBarClick() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        // The flag allows one bar-click reward request per showing; later clicks are ignored until
        // onAdShow clears it.
        if (!RewardVideoPresenter.isKsLoaded(this.host.owner)) {
            RewardVideoPresenter.setKsLoaded(this.host.owner, true);
            LogUtils.logDebug("TTAdNative", "rewardVideoAd bar click");
            RewardVideoPresenter.requestTaskReward(this.host.owner, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "2");
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "rewardVideoAd has onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        // Reward type 3000 never schedules the task. Type 2000 waits 5 ms and any other type waits
        // 5000 ms, so with type 1000 DelayedSwitchTask runs five seconds after completion.
        if (!RewardVideoPresenter.isRewardCallbackDone(this.host.owner) && this.host.owner.isRequesting && RewardVideoPresenter.getRewardType(this.host.owner) != 3000 && RewardVideoPresenter.getMainHandler(this.host.owner) != null) {
            RewardVideoPresenter.getMainHandler(this.host.owner).postDelayed(new DelayedSwitchTask(this), RewardVideoPresenter.getRewardType(this.host.owner) == 2000 ? 5L : 5000L);
        }
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "rewardVideoAd complete");
        // The count_double_gold event is reported on every completion, whether or not the delayed
        // task was scheduled.
        StatisticsManager.getInstance().reportEvent(RewardVideoPresenter.getActivity(this.host.owner), "count_double_gold");
    }

    @Override
    public void onVideoError() {
        RewardVideoPresenter rewardVideoPresenter = this.host.owner;
        rewardVideoPresenter.setShowing(rewardVideoPresenter, false);
        // An error ends the request without the reward-done step that close performs.
        this.host.owner.isRequesting = false;
        if (RewardVideoPresenter.isLoading(this.host.owner) && RewardVideoPresenter.getActivity(this.host.owner) != null) {
            RewardVideoPresenter.getActivity(this.host.owner).finish();
        }
        LogUtils.logDebug(RewardVideoPresenter.getTag(this.host.owner), "rewardVideoAd error");
    }
}

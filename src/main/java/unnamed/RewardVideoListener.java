/*
 * Handles reward-video ad events by changing state on the presenter reached through
 * callback.owner. Showing sets adLoading and reports an impression, the first bar click of a
 * showing sends one click report, and close, completion or error clear adLoading. On completion it
 * creates the report helper if the owner has none, reports the owner's extra data through it and
 * records a statistics event.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final RewardVideoAdCallback callback;

    public RewardVideoListener(RewardVideoAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShow() {
        callback.owner.adLoading = true;
        // Clearing the flag on each show lets onAdVideoBarClick report once per showing: a show
        // followed by two clicks sends a single "2" report.
        SignInAdPresenter.setVideoShown(callback.owner, false);
        LogUtils.logError(SignInAdPresenter.getTag(callback.owner), " RewardVideoAd onAdShow");
        SignInAdPresenter.sendReport(callback.owner, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "1");
    }

    @Override
    public void onAdVideoBarClick() {

        if (!SignInAdPresenter.isVideoShown(callback.owner)) {
            SignInAdPresenter.setVideoShown(callback.owner, true);
            LogUtils.logDebug("TTAdNative", "rewardVideoAd bar click");
            SignInAdPresenter.sendReport(callback.owner, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "2");
        }

    }

    @Override
    public void onAdClose() {
        callback.owner.adLoading = false;
        LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "rewardVideoAd close");


    }

    @Override
    public void onVideoComplete() {
        callback.owner.adLoading = false;
        LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "rewardVideoAd complete");

        // The helper is stored on the owner, so it is made once and later completions reuse it
        // with the listener taken at creation.
        if (SignInAdPresenter.getAdHelper(callback.owner) == null) {

            SignInAdPresenter.setAdHelper(callback.owner, new ReportDoubleGoldModel(SignInAdPresenter.getListener(callback.owner)));
            LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "rewardVideoAd new DoubleGoldModel mListener " + SignInAdPresenter.getListener(callback.owner));
        }

        SignInAdPresenter.getAdHelper(callback.owner).report(SignInAdPresenter.getExtraData(callback.owner));

        StatisticsManager.getInstance().onEvent(SignInAdPresenter.getActivity(callback.owner), "count_double_gold");

    }

    @Override
    public void onVideoError() {
        callback.owner.adLoading = false;
        LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "rewardVideoAd error");

    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // Only logged; the reward result changes no state here.
        LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "verify:" + rewardVerify + " amount:" + rewardAmount +
                " name:" + rewardName);

    }

    @Override
    public void onSkippedVideo() {
        LogUtils.logDebug(SignInAdPresenter.getTag(callback.owner), "rewardVideoAd has onSkippedVideo");

    }
}

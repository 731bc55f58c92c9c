/*
 * Receives reward-video interaction events from the ad SDK and drives the activity reached through
 * the load listener it was built with. Showing the ad clears the activity's ready flag and reports
 * a show event. The first bar click after that sets the flag again and reports a click event, so
 * repeated clicks report only once per show. A verified reward is either posted on the EventBus as
 * a gold event or requested from the activity, depending on the activity's isDirect flag.
 * Skipping, a video error and closing each finish the activity.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Bean.GoldEvent;
import com.garrilix.yundong.Ui.RewardVideoActivity;
import org.greenrobot.eventbus.EventBus;

public class RewardAdCallback implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener loadListener;

    public RewardAdCallback(RewardVideoLoadListener rewardVideoLoadListener) {
        this.loadListener = rewardVideoLoadListener;
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onAdVideoBarClick() {
        // The ready flag works as a once-per-show guard: onAdShow resets it to false, so only the
        // first click after a show is reported.
        if (!RewardVideoActivity.isAdReady(this.loadListener.activity)) {
            RewardVideoActivity.setAdReady(this.loadListener.activity, true);
            LogUtils.logDebug("RewardVideoActivity", "rewardVideoAd bar click");
            RewardVideoActivity.reportEvent(this.loadListener.activity, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "2");
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onAdShow() {
        RewardVideoActivity.setAdReady(this.loadListener.activity, false);
        LogUtils.logError("RewardVideoActivity", " RewardVideoAd onAdShow");
        // The last argument is a different event code from the one used for bar clicks.
        RewardVideoActivity.reportEvent(this.loadListener.activity, AdCodeIdUtils.getFullScreenVideoCodeId(), "穿山甲", "激励视频", "1");
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Log.e("TAG", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName + " isZhijie:" + RewardVideoActivity.isDirect(this.loadListener.activity));
        // Unverified rewards are only logged above and never granted.
        if (!rewardVerify) {
            return;
        }
        // When isDirect is true, a GoldEvent for the home position with source "video" is posted.
        // Otherwise the activity requests the reward itself.
        if (RewardVideoActivity.isDirect(this.loadListener.activity)) {
            EventBus.getDefault().post(new GoldEvent(true, "video", GoldEvent.POSITION_HOME, ""));
        } else {
            this.loadListener.activity.requestReward();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onSkippedVideo() {
        Log.e("TAG", "rewardVideoAd has onSkippedVideo");
        this.loadListener.activity.finish();
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onVideoComplete() {
        // Completion only logs, and the activity stays open until onAdClose or onSkippedVideo
        // finishes it.
        Log.e("TAG", "rewardVideoAd complete");
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onVideoError() {
        Log.e("TAG", "rewardVideoAd error");
        this.loadListener.activity.finish();
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public void onAdClose() {
        Log.e("TAG", "rewardVideoAd close");
        this.loadListener.activity.finish();
    }
}

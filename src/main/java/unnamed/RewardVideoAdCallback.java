/*
 * Handles loading of a reward video ad for SignInAdPresenter: errors and caching are only logged,
 * and a loaded ad is stored, given interaction and download listeners, and shown.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdCallback implements TTAdNative.RewardVideoAdListener {
    public final SignInAdPresenter owner;

    public RewardVideoAdCallback(SignInAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug("TTAdNative", "error code = " + code + " message = " + message);
    }

    // 广告物料加载成功后调用展示广告
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogUtils.logDebug(SignInAdPresenter.getTag(owner), "rewardVideoAd loaded");
        SignInAdPresenter.setRewardVideoAd(owner, ad);
        // The listeners are attached before showing, so events from the showing are delivered to
        // them.
        SignInAdPresenter.getRewardVideoAd(owner).setRewardAdInteractionListener(new RewardVideoListener(this));
        SignInAdPresenter.getRewardVideoAd(owner).setDownloadListener(new AppDownloadListener(this));
        // The ad is shown only if the activity is present and neither finishing nor destroyed;
        // otherwise it stays stored but is not shown.
        if (SignInAdPresenter.getActivity(owner) != null && !SignInAdPresenter.getActivity(owner).isFinishing()
            && !SignInAdPresenter.getActivity(owner).isDestroyed()) {
            SignInAdPresenter.getRewardVideoAd(owner).showRewardVideoAd(SignInAdPresenter.getActivity(owner));
        }
    }

    @Override
    public void onRewardVideoCached() {
        LogUtils.logDebug("TTAdNative", "rewardVideoAd video cached");
    }
}

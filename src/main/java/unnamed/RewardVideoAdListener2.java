/*
 * Handles the load outcome of a reward video ad for SimpleRewardVideoPresenter. On load, the ad is
 * stored in the presenter and given the interaction listener and a download listener. It is then
 * shown on the presenter's activity unless isActivityGone returns true. Errors and cache notices
 * are only logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdListener2 implements TTAdNative.RewardVideoAdListener {

    public final TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    public final SimpleRewardVideoPresenter presenter;

    public RewardVideoAdListener2(SimpleRewardVideoPresenter simpleRewardVideoPresenter, TTRewardVideoAd.RewardAdInteractionListener interactionListener) {
        presenter = simpleRewardVideoPresenter;
        this.interactionListener = interactionListener;
    }

    @Override
    public void onError(int code, String message) {
        // Load errors are only logged. Nothing is shown and the presenter is not told.
        LogUtils.logDebug("TTAdNative", "error code = " + code + " message = " + message);
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        LogUtils.logDebug(SimpleRewardVideoPresenter.getTag(presenter), "rewardVideoAd loaded");
        // The ad is stored before the check below, so the presenter holds it even when it is not
        // shown. The following calls read it back through the presenter's getter.
        SimpleRewardVideoPresenter.setRewardVideoAd(presenter, ad);
        SimpleRewardVideoPresenter.getRewardVideoAd(presenter).setRewardAdInteractionListener(interactionListener);
        // The download listener wraps this load listener.
        SimpleRewardVideoPresenter.getRewardVideoAd(presenter).setDownloadListener(new AppDownloadListener3(this));
        // When the presenter says to skip, the loaded ad stays stored but unshown.
        if (presenter.isActivityGone()) {
            return;
        }
        SimpleRewardVideoPresenter.getRewardVideoAd(presenter).showRewardVideoAd(SimpleRewardVideoPresenter.getActivity(presenter));
    }

    @Override
    public void onRewardVideoCached() {
        // A cached notice is only logged and triggers no show.
        LogUtils.logDebug("TTAdNative", "rewardVideoAd video cached");
    }
}

package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdListener2 implements TTAdNative.RewardVideoAdListener {

    public final TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    public final SimpleRewardVideoPresenter host;

    public RewardVideoAdListener2(SimpleRewardVideoPresenter simpleRewardVideoPresenter, TTRewardVideoAd.RewardAdInteractionListener interactionListener) {
        host = simpleRewardVideoPresenter;
        this.interactionListener = interactionListener;
    }

    @Override
    public void onError(int code, String message) {
        // Load errors are only logged. Nothing is shown and the host is not told.
        LogUtils.logDebug("TTAdNative", "error code = " + code + " message = " + message);
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        LogUtils.logDebug(host.getTag(), "rewardVideoAd loaded");
        // The ad is stored and its listeners attached before the skip check, so it is kept even
        // when it is not shown.
        host.setRewardVideoAd(ad);
        host.getRewardVideoAd().setRewardAdInteractionListener(interactionListener);
        host.getRewardVideoAd().setDownloadListener(new AppDownloadListener3(this));
        // When the host says to skip, the loaded ad stays stored but unshown.
        if (host.shouldSkipShow()) {
            return;
        }
        host.getRewardVideoAd().showRewardVideoAd(host.getActivity());
    }

    @Override
    public void onRewardVideoCached() {
        LogUtils.logDebug("TTAdNative", "rewardVideoAd video cached");
    }
}

package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final InteractionAdLoader ref;

    public RewardVideoLoadListener(InteractionAdLoader loader) {
        this.ref = loader;
    }

    @Override
    public void onError(int i, String s) {
        // The requesting flag is cleared first so the retry below can start. Retries with the
        // alternate id happen on errors one to three; the fourth error is handled as a failure.
        InteractionAdLoader.setRequesting(ref, false);
        if (InteractionAdLoader.getRetryCount(ref) < 3) {
            InteractionAdLoader.increaseRetryCount(ref);
            ref.loadKsAd(AdCodeIdUtils.getDrawAdIdAlt());
        } else {
            InteractionAdLoader.handleLoadFailed(ref);
        }
        // The activity is finished whenever the flag is set, even while a retry is in progress.
        if (InteractionAdLoader.isFinishOnError(ref)) {
            if (InteractionAdLoader.getActivity(ref) != null) {
                InteractionAdLoader.getActivity(ref).finish();
            }
        }
        LogUtils.logDebug(InteractionAdLoader.getTag(ref),"error code = " + i + " message = " + s);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        LogUtils.logDebug(InteractionAdLoader.getTag(ref),"rewardVideoAd loaded");
        ad.setRewardAdInteractionListener(new RewardAdInteractionHandler(this));
        ad.setDownloadListener(new RewardAdDownloadHandler(this));
        // The listeners are attached before the show call. If the activity is gone or finishing,
        // the loaded ad is never shown.
        if (InteractionAdLoader.getActivity(ref) != null && !InteractionAdLoader.getActivity(ref).isFinishing() && !InteractionAdLoader.getActivity(ref).isDestroyed()) {
            ad.showRewardVideoAd(InteractionAdLoader.getActivity(ref));
        }
    }

    @Override
    public void onRewardVideoCached() {
        LogUtils.logDebug("TTAdNative","rewardVideoAd video cached");
    }
}

/*
 * Load listener for ByteDance reward videos, with a mode chosen by the constructor: one is bound
 * to a RewardVideoActivity, the other to a RewardVideoPresenter. Each callback checks whether
 * owner is set and takes the presenter path if so, otherwise the activity path. On load, the
 * presenter path attaches RewardVideoInteractionListener and a download handler and then shows the
 * ad if the activity is alive. The activity path stores the ad, posts the activity's delayed task
 * after 100 ms and attaches its own listeners.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Ui.RewardVideoActivity;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoActivity activity;
    public final RewardVideoPresenter owner;

    public RewardVideoLoadListener(RewardVideoActivity activity) {
        this.activity = activity;
        this.owner = null;
    }

    public RewardVideoLoadListener(RewardVideoPresenter loader) {
        this.activity = null;
        this.owner = loader;
    }

    @Override
    public void onError(int code, String message) {
        if (owner != null) {
            onLoaderError(code, message);
            return;
        }
        Log.d("TAG", message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (owner != null) {
            onLoaderAdLoad(ad);
            return;
        }
        Log.e("TAG", "rewardVideoAd loaded");
        RewardVideoActivity.setRewardVideoAd(this.activity, ad);
        // The ad is stored before the delayed task is posted, and the listeners are attached
        // through the stored ad.
        RewardVideoActivity.getHandler(this.activity).postDelayed(this.activity.delayedTask, 100L);
        RewardVideoActivity.getRewardVideoAd(this.activity).setRewardAdInteractionListener(new RewardAdCallback(this));
        RewardVideoActivity.getRewardVideoAd(this.activity).setDownloadListener(new AppDownloadListener2(this));
    }

    @Override
    public void onRewardVideoCached() {
        if (owner != null) {
            LogUtils.logDebug("TTAdNative","rewardVideoAd video cached");
            return;
        }
        Log.d("TAG", "rewardVideoAd video cached");
    }

    private void onLoaderError(int i, String s) {
        RewardVideoPresenter.setRequesting(owner, false);
        // Up to three retries: with a count of 0, 1 or 2, a new load starts on the alternate draw
        // ad id and the count goes up; at 3 the failure handler runs instead.
        boolean retrying = RewardVideoPresenter.getRetryCount(owner) < 3;
        if (retrying) {
            RewardVideoPresenter.increaseRetryCount(owner);
            owner.loadKsAd(AdCodeIdUtils.getDrawAdIdAlt());
        } else {
            RewardVideoPresenter.handleLoadFailed(owner);
        }
        // The activity is finished when the flag is set and no retry is in progress.
        if (!retrying && RewardVideoPresenter.isFinishOnError(owner)) {
            if (RewardVideoPresenter.getActivity(owner) != null) {
                RewardVideoPresenter.getActivity(owner).finish();
            }
        }
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner),"error code = " + i + " message = " + s);
    }

    private void onLoaderAdLoad(TTRewardVideoAd ad) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner),"rewardVideoAd loaded");
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        ad.setDownloadListener(new RewardAdDownloadHandler(this));
        // The ad is shown only into an activity that is neither finishing nor destroyed; otherwise
        // it is loaded but never shown.
        if (RewardVideoPresenter.getActivity(owner) != null && !RewardVideoPresenter.getActivity(owner).isFinishing() && !RewardVideoPresenter.getActivity(owner).isDestroyed()) {
            ad.showRewardVideoAd(RewardVideoPresenter.getActivity(owner));
        }
    }
}

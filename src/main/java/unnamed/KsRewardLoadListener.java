/*
 * Handles the result of a Kuaishou reward-video load for a RewardVideoPresenter. A null or empty
 * ad list goes through onError with code 0. An error logs, tells the presenter the load failed and
 * may close its activity. A good list marks KS as loaded and shows only the first ad.
 */
package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/**
 * Load callback of a Kuaishou reward video: the first ad is shown, an error ends the request.
 */
public class KsRewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final RewardVideoPresenter owner;

    public KsRewardLoadListener(RewardVideoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.logDebug(RewardVideoPresenter.getTag(owner), "KS 激励视频广告请求失败 code = " + code + " msg = " + msg);
        RewardVideoPresenter.handleLoadFailed(owner);
        // The activity is finished only when the presenter is set to finish on error and still
        // holds an activity.
        if (RewardVideoPresenter.isFinishOnError(owner) && RewardVideoPresenter.getActivity(owner) != null) {
            RewardVideoPresenter.getActivity(owner).finish();
        }
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            onError(0, "no ad");
            return;
        }
        RewardVideoPresenter.setKsLoaded(owner, true);
        owner.showKsRewardAd(ads.get(0));
    }
}

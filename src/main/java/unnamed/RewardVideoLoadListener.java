package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.garrilix.yundong.Ui.RewardVideoActivity;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final RewardVideoActivity activity;

    public RewardVideoLoadListener(RewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // Load errors are only logged; nothing is shown or retried.
        Log.d("TAG", message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.e("TAG", "rewardVideoAd loaded");
        // Stored on the activity first, because the lines below read the ad back from there.
        RewardVideoActivity.setRewardVideoAd(this.activity, ad);
        // Showing is deferred by 100 ms through the activity's handler rather than done inline.
        RewardVideoActivity.getHandler(this.activity).postDelayed(this.activity.showRunnable, 100L);
        RewardVideoActivity.getRewardVideoAd(this.activity).setRewardAdInteractionListener(new RewardVideoActivityAdListener(this));
        RewardVideoActivity.getRewardVideoAd(this.activity).setDownloadListener(new RewardVideoActivityDownloadListener(this));
    }

    @Override
    public void onRewardVideoCached() {
        Log.d("TAG", "rewardVideoAd video cached");
    }
}

/*
 * Listens to feed-ad events and shows a toast with the ad's title for each creative-button click,
 * each show and each click. Events whose ad is null are ignored.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.garrilix.yundong.Ui.FeedListActivity;

public class FeedAdInteractionListener2 implements TTNativeAd.AdInteractionListener {
    public final FeedListActivity.FeedAdapter activityRef;
    public FeedAdInteractionListener2(FeedListActivity.FeedAdapter adapter) {
        activityRef = adapter;
    }
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        if (ad != null) {
            ToastUtils.show("广告" + ad.getTitle() + "被创意按钮被点击");
        }
    }
    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad != null) {
            ToastUtils.show("广告" + ad.getTitle() + "展示");
        }
    }
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        if (ad != null) {
            ToastUtils.show("广告" + ad.getTitle() + "被点击");
        }
    }
}

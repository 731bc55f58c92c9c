/*
 * Handles the result of a TT feed ad load for a FeedAdView. Errors are logged and reported twice,
 * through FeedAdView.reportAdEvent with code 21 and through ErrMsgEvent, while loaded ads replace
 * the view's ad list.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final boolean auto;

    public final FeedAdView view;

    public FeedAdLoadListener(FeedAdView feedAdManager, boolean autoShow) {
        this.view = feedAdManager;
        this.auto = autoShow;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.log("gamesdk_ttFeedAd", "loadAd onError code: " + code + " message: " + message);
        FeedAdView.reportAdEvent(view,(byte)21);
        ErrMsgEvent.report("onError-游戏退出信息流", code, message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // An empty result keeps the ads loaded earlier. A non-empty one replaces them, and when
        // auto is set the ad is shown right away in the view's parent layout with its game id and
        // name.
        if (!list.isEmpty()) {
            for (TTFeedAd ad : list) {
                LogUtils.log("gamesdk_ttFeedAd", "loadAd onNativeAdLoad " + "imageMode: " + ad.getImageMode() + " title:" + ad.getTitle() + " desc: " + ad.getDescription());
            }
            FeedAdView.getAdList(view).clear();
            FeedAdView.getAdList(view).addAll(list);
            if (auto) {
                view.showAd(FeedAdView.getParentLayout(view), FeedAdView.getGameId(view), FeedAdView.getGameName(view));
            }
        }
    }
}

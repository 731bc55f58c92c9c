/*
 * Reports an interstitial ad's lifecycle for the owning AdPopupController. The first show is
 * reported once per controller through the controller's reported flag. Every click, whether on the
 * ad or on its creative, is reported each time. Each report goes both to the controller's
 * sendReport with the ad title and to AdReporter with the position id.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * 广告交互类型监听
 * */
public class InterstitialAdListener2 implements TTNativeAd.AdInteractionListener {
    private final AdPopupController owner;

    public InterstitialAdListener2(AdPopupController outer) {
        owner = outer;
    }

    //广告展示
    @Override
    public void onAdShow(TTNativeAd ad) {
        // The title stays empty when the SDK passes a null ad, so the report still goes out.
        String title = "";
        if (ad != null) {
            title = ad.getTitle();
        }
        // The flag lives on the controller, so repeated onAdShow calls for the same popup are
        // logged but not reported.
        if (!AdPopupController.isReported(owner)) {
            // 只上报首次展示
            AdPopupController.setReported(owner, true);
            LogUtils.logInfo("gamesdk_InterAD",
                    "onAdShow mTTPosId: " + AdPopupController.getPosId(owner));
            AdPopupController.sendReport(owner, (byte) 1, title);
            // 广告上报
            AdReporter.report(AdPopupController.getPosId(owner), 5, 1);
        } else {
            LogUtils.logInfo("gamesdk_InterAD",
                    "onAdShow and not report");
        }
    }

    //广告点击
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtils.logInfo("gamesdk_InterAD", "onAdClicked");
        String title = "";
        if (ad != null) {
            title = ad.getTitle();
        }
        // Event 2 marks a click here, matching the 2 passed to AdReporter; the show uses 1 in both
        // places.
        AdPopupController.sendReport(owner, (byte) 2, title);
        // 广告上报
        AdReporter.report(AdPopupController.getPosId(owner), 5, 2);
    }

    //广告点击
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtils.logInfo("gamesdk_InterAD", "onAdCreativeClick");
        String title = "";
        if (ad != null) {
            title = ad.getTitle();
        }
        AdPopupController.sendReport(owner, (byte) 2, title);
        // 广告上报
        AdReporter.report(AdPopupController.getPosId(owner), 5, 2);
    }
}

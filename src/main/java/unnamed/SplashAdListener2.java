/*
 * Handles splash ad events for the HomeSplashPresenter reached through the owning listener's
 * splashHost. At show start it resets the shown flag, shows the skip container, marks the ad
 * clicked and clears the timeout handler. Skipping and the end of the show both jump to home, and
 * a show error marks the ad clicked and loads again. Clicks are counted in preferences together
 * with today's date.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashAdListener2 implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Read only for the show-start log; the click handler counts from preferences, not from this
     * value.
     */
    public final int clickCount;
    public final SplashAdListener3 owner;

    public SplashAdListener2(SplashAdListener3 adListener3, int clickCount) {
        this.owner = adListener3;
        this.clickCount = clickCount;
    }

    @Override
    public void onAdClicked() {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(owner.splashHost), "ks Ad 开屏广告点击");
        // The stored count defaults to 0, so the first click writes 1; the date of the latest
        // click is stored beside it.
        int clickCount = Prefs.getOr("KEY_CLICK_KS_SPLASH", 0) + 1;
        Prefs.put("KEY_CLICK_KS_SPLASH", clickCount);
        Prefs.put("KEY_CLICK_KS_SPLASH_DATE", CheckInDateUtils.getTodayDate());
        // The shown flag is reset to false at each show start, so only the first click after each
        // start is reported.
        if (!HomeSplashPresenter.isSplashShown(owner.splashHost)) {
            HomeSplashPresenter.setSplashShown(owner.splashHost, true);
            if (HomeSplashPresenter.getEventReporter(owner.splashHost) != null) {
                HomeSplashPresenter.getEventReporter(owner.splashHost).reportAd(AdCodeIdUtils.getSplashAdIdByUser(), "快手", "开屏广告", "2");
            }
        }
    }

    @Override
    public void onAdShowEnd() {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(owner.splashHost), "ks Ad 开屏广告显示结束");
        HomeSplashPresenter.callJumpToHome(owner.splashHost);
    }

    @Override
    public void onAdShowError(int i, String s) {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(owner.splashHost), "ks Ad 开屏广告显示错误 code=" + i + "  extra=" + s);
        HomeSplashPresenter.setAdClicked(owner.splashHost, true);
        HomeSplashPresenter.callLoadAd(owner.splashHost);
    }

    @Override
    public void onAdShowStart() {
        HomeSplashPresenter.setSplashShown(owner.splashHost, false);
        if (HomeSplashPresenter.getSkipContainer(owner.splashHost) != null) {
            HomeSplashPresenter.getSkipContainer(owner.splashHost).setVisibility(View.VISIBLE);
        }
        HomeSplashPresenter.setAdClicked(owner.splashHost, true);
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(owner.splashHost), "ks Ad 开屏广告显示开始 clickTimes = " + clickCount + " maxClickTX = " + AppConfig2.forceClickSplashLimit);
        // Removing all callbacks and messages cancels any pending timeout once the ad has started
        // showing.
        HomeSplashPresenter.getTimeoutHandler(owner.splashHost).removeCallbacksAndMessages(null);
        if (HomeSplashPresenter.getEventReporter(owner.splashHost) != null) {
            HomeSplashPresenter.getEventReporter(owner.splashHost).reportAd(AdCodeIdUtils.getSplashAdIdByUser(), "快手", "开屏广告", "1");
        }
    }

    @Override
    public void onSkippedAd() {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(owner.splashHost), "ks Ad 用户跳过开屏广告");
        HomeSplashPresenter.callJumpToHome(owner.splashHost);
    }
}

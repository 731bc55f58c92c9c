/*
 * Handles interaction events of a splash ad for a HomeSplashPresenter reached through the holder.
 * Every show is reported, and a click is reported at most once per show: a show clears the canJump
 * flag, and a click reports only while that flag is clear, then sets it. Skip and timeout both
 * call callJumpToHome. The index given at construction helps decide whether a forced-click
 * countdown may appear.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdListener implements TTSplashAd.AdInteractionListener {
    public final int index;
    public final TTSplashAdListener splashHolder;

    public SplashAdListener(TTSplashAdListener holder, int index) {
        this.splashHolder = holder;
        this.index = index;
    }

    public void onAdClicked(View view, int type) {
        // The click counter is read with a default of 0 and stored back incremented, with today's
        // date saved next to it; for example, a stored 2 becomes 3. Nothing here resets the count.
        int i = Prefs.getOr("KEY_CLICK_TT_SPLASH", Integer.valueOf(0));
        int cnt = i + 1;
        Prefs.put("KEY_CLICK_TT_SPLASH", cnt);
        Prefs.put("KEY_CLICK_TT_SPLASH_DATE", CheckInDateUtils.getTodayDate());

        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHolder.splashHost), "TT Ad 开屏广告点击 clickTimes = " + cnt);

        if (!HomeSplashPresenter.isCanJump(splashHolder.splashHost)) {
            HomeSplashPresenter.setCanJump(splashHolder.splashHost, true);
            HomeSplashPresenter.reportAdEvent(splashHolder.splashHost, AdCodeIdUtils.getNativeAltCodeId(), "穿山甲", "开屏广告", "2");
        }
    }

    public void onAdShow(View view, int type) {
        HomeSplashPresenter.setCanJump(splashHolder.splashHost, false);

        if (HomeSplashPresenter.getSkipContainer(splashHolder.splashHost) != null) {
            HomeSplashPresenter.getSkipContainer(splashHolder.splashHost).setVisibility(View.VISIBLE);
        }
        HomeSplashPresenter.reportAdEvent(splashHolder.splashHost, AdCodeIdUtils.getNativeAltCodeId(), "穿山甲", "开屏广告", "1");
        // The countdown appears only when the config value is 1, this ad's index is below
        // AppConfig2.forceClickSplashLimit, and clicks are enabled; it is given a length of 6
        // before starting.
        if (ConfigHolder.appConfig.getForceClickSplash() == 1 && index < AppConfig2.forceClickSplashLimit && HomeSplashPresenter.isClickEnabled(splashHolder.splashHost)) {
            if (HomeSplashPresenter.getTimerView(splashHolder.splashHost) != null) {
                HomeSplashPresenter.getTimerView(splashHolder.splashHost).setVisibility(View.VISIBLE);
                HomeSplashPresenter.getTimerView(splashHolder.splashHost).setTimeLength(6);
                HomeSplashPresenter.getTimerView(splashHolder.splashHost).startCountdown();
            }
        }
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHolder.splashHost), "TT Ad 开屏广告展示");
    }

    public void onAdSkip() {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHolder.splashHost), "TT Ad 开屏广告跳过");
        HomeSplashPresenter.callJumpToHome(splashHolder.splashHost);
    }

    public void onAdTimeOver() {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHolder.splashHost), "TT Ad 开屏广告倒计时结束");
        HomeSplashPresenter.callJumpToHome(splashHolder.splashHost);
    }
}

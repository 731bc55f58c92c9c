/*
 * Relays TTSplashAd interaction callbacks to the SplashAdPresenter held by the SplashAdListener7
 * host. Time-over and skip both finish the presenter's activity. A show clears the splash-finished
 * flag, reveals the root layout, starts a six-second timer view when the app config's force-click
 * value is 1, and reports a stats event with "1". The first click after a show reports "2" and
 * sets the flag, so later clicks report nothing.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdListener6 implements TTSplashAd.AdInteractionListener {

    public final SplashAdListener7 splashHost;

    @Override
    public void onAdTimeOver() {
        LogUtils.logDebug(SplashAdPresenter.getTag(splashHost.presenter), "TT Ad 开屏广告倒计时结束");
        SplashAdPresenter.finishActivityOf(splashHost.presenter);
    }

    @Override
    public void onAdShow(View view, int type) {
        // Clearing the flag on each show lets onAdClicked report exactly one click for that show.
        SplashAdPresenter.setSplashFinished(splashHost.presenter, false);
        if (SplashAdPresenter.getRootLayout(splashHost.presenter) != null) {
            SplashAdPresenter.getRootLayout(splashHost.presenter).setVisibility(View.VISIBLE);
        }
        // Only a config value of exactly 1 shows the timer, and only if the presenter has a timer
        // view.
        if (ConfigHolder.appConfig.getForceClickSplash() == 1){
            if (SplashAdPresenter.getTimerView(splashHost.presenter) != null) {
                LogUtils.logDebug(SplashAdPresenter.getTag(splashHost.presenter), "TT Ad mCircleTimerView show");
                SplashAdPresenter.getTimerView(splashHost.presenter).setVisibility(View.VISIBLE);
                SplashAdPresenter.getTimerView(splashHost.presenter).setTimeLength(6);
                SplashAdPresenter.getTimerView(splashHost.presenter).start();
            }
        }

        SplashAdPresenter.reportStatsOf(splashHost.presenter, AdCodeIdUtils.getNativeAltCodeId(), "穿山甲", "开屏广告", "1");

        LogUtils.logDebug(SplashAdPresenter.getTag(splashHost.presenter), "TT Ad 开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        LogUtils.logDebug(SplashAdPresenter.getTag(splashHost.presenter), "TT Ad 开屏广告跳过");
        SplashAdPresenter.finishActivityOf(splashHost.presenter);
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.logDebug(SplashAdPresenter.getTag(splashHost.presenter), "TT Ad 开屏广告点击");
        // The flag guard makes repeated clicks on the same show log but not report again.
        if(!SplashAdPresenter.isSplashFinished(splashHost.presenter)){
            SplashAdPresenter.setSplashFinished(splashHost.presenter, true);
            SplashAdPresenter.reportStatsOf(splashHost.presenter, AdCodeIdUtils.getNativeAltCodeId(), "穿山甲", "开屏广告", "2");
        }
    }

    public SplashAdListener6(SplashAdListener7 splashHost) {
        this.splashHost = splashHost;
    }
}

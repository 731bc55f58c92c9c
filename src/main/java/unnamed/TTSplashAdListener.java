/*
 * Splash ad listener for HomeSplashPresenter. On error or timeout it sets the presenter's clicked
 * flag and jumps to home. On load it cancels the presenter's timeout, puts the splash view into
 * the ad container, and decides whether to stop the SDK countdown. It then attaches a
 * SplashAdListener.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class TTSplashAdListener implements TTAdNative.SplashAdListener {


    public final HomeSplashPresenter splashHost;

    public TTSplashAdListener(HomeSplashPresenter splashHost) {
        this.splashHost = splashHost;
    }


    @MainThread
    @Override
    public void onError(int i, String s) {
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHost), "TT Ad error " + s);
        HomeSplashPresenter.setAdClicked(splashHost,true);

        HomeSplashPresenter.reportError(splashHost, s);

        HomeSplashPresenter.callJumpToHome(splashHost);
    }

    @Override
    @MainThread
    public void onSplashAdLoad(TTSplashAd ad) {

        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHost), "TT Ad 开屏广告请求成功");
        HomeSplashPresenter.setAdClicked(splashHost, true);
        // 移除超时处理
        HomeSplashPresenter.getTimeoutHandler(splashHost).removeCallbacksAndMessages(null);
        if (ad == null) {
            return;
        }
        if (HomeSplashPresenter.getSkipContainer(splashHost) != null) {
            HomeSplashPresenter.getSkipContainer(splashHost).setVisibility(View.VISIBLE);
        }
        // 获取SplashView
        View splashView = ad.getSplashView();
        //把SplashView 添加到ViewGroup中
        HomeSplashPresenter.getAdContainer(splashHost).removeAllViews();
        HomeSplashPresenter.getAdContainer(splashHost).addView(splashView);


        // The value stored under KEY_CLICK_TT_SPLASH is reset to 0 unless
        // CheckInDateUtils.isAdClickedToday(5) returns true.
        if (!CheckInDateUtils.isAdClickedToday(5)) {
            Prefs.put("KEY_CLICK_TT_SPLASH", 0);
        }
        int ca = Prefs.getOr("KEY_CLICK_TT_SPLASH", Integer.valueOf(0)).intValue();

        // The countdown is stopped only when getForceClickSplash is 1, the stored value is below
        // forceClickSplashLimit, and clicking is enabled. For example, with a limit of 3, a stored
        // 2 stops it and a stored 3 does not.
        if (ConfigHolder.appConfig.getForceClickSplash() == 1
                && ca < AppConfig2.forceClickSplashLimit
                && HomeSplashPresenter.isClickEnabled(splashHost)) {
            ad.setNotAllowSdkCountdown();
        }
        // 注册开屏广告行为监听
        ad.setSplashInteractionListener(new SplashAdListener(this, ca));
    }

    @MainThread
    @Override
    public void onTimeout() {
        HomeSplashPresenter.setAdClicked(splashHost,true);
        LogUtils.logDebug(HomeSplashPresenter.getLogTag(splashHost), "TT Ad 开屏广告加载超时");
        HomeSplashPresenter.callJumpToHome(splashHost);
    }
}

/*
 * Reacts to the splash ad load result for SplashAdPresenter. Every outcome first marks the ad as
 * loaded. Errors and timeouts then finish the presenter's activity, and errors are also reported
 * through onLoadError. A successful load cancels pending timeout messages, shows the root layout
 * if present, puts the ad's splash view alone in the container and attaches an interaction
 * listener.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdListener7 implements TTAdNative.SplashAdListener {

    public final SplashAdPresenter presenter;

    public SplashAdListener7(SplashAdPresenter splashAdPresenter) {
        presenter = splashAdPresenter;
    }

    /**
     * 加载失败
     */
    @MainThread
    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TT Ad error " + message);
        // Marked as loaded even on failure, so the presenter treats the load as finished.
        SplashAdPresenter.setAdLoaded(presenter, true);
        presenter.onLoadError(message);
        //失败则跳过
        SplashAdPresenter.finishActivityOf(presenter);
    }

    /**
     * 加载成功
     */
    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TT Ad 开屏广告请求成功");
        SplashAdPresenter.setAdLoaded(presenter, true);
        // Removes every pending callback and message on the timeout handler, so a scheduled
        // timeout action does not run after a load.
        SplashAdPresenter.getTimeoutHandler(presenter).removeCallbacksAndMessages(null);
        // A null ad stops here with the timeout already cleared and the activity not finished, so
        // the screen stays as it is.
        if (ad == null) {
            return;
        }
        if (SplashAdPresenter.getRootLayout(presenter) != null) {
            SplashAdPresenter.getRootLayout(presenter).setVisibility(View.VISIBLE);
        }
        //获取SplashView
        View view = ad.getSplashView();
        //把SplashView 添加到ViewGroup中
        presenter.adContainer.removeAllViews();
        presenter.adContainer.addView(view);
        // When the app config's force-click flag is 1, the SDK countdown is turned off through
        // setNotAllowSdkCountdown. Any other value leaves the countdown on.
        int clickForceStatus = ConfigHolder.appConfig.getForceClickSplash();
        if (clickForceStatus == 1) {
            ad.setNotAllowSdkCountdown();
        }
        // 设置广告交互监听回调
        ad.setSplashInteractionListener(new SplashAdListener6(this));
    }

    /**
     * 加载超时
     */
    @MainThread
    @Override
    public void onTimeout() {
        // A timeout is also marked as loaded before the activity is finished, the same way as an
        // error.
        SplashAdPresenter.setAdLoaded(presenter, true);
        LogUtils.logDebug(SplashAdPresenter.getTag(presenter), "TT Ad 开屏广告加载超时");
        SplashAdPresenter.finishActivityOf(presenter);
    }
}

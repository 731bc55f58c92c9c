package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdListener7 implements TTAdNative.SplashAdListener {

    public final SplashAdPresenter host;

    public SplashAdListener7(SplashAdPresenter splashAdPresenter) {
        host = splashAdPresenter;
    }

    /**
     * 加载失败
     */
    @MainThread
    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug(host.getTag(), "TT Ad error " + message);
        // Loading is marked finished on every outcome, error and timeout included.
        host.setAdLoaded(true);
        host.reportErrorOf(message);
        //失败则跳过
        host.finishActivityOf();
    }

    /**
     * 加载成功
     */
    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtils.logDebug(host.getTag(), "TT Ad 开屏广告请求成功");
        host.setAdLoaded(true);
        // Clears every pending message on the timeout handler, so the timeout no longer finishes
        // the activity.
        host.getTimeoutHandler().removeCallbacksAndMessages(null);
        // With a null ad, the timeout is already cleared and nothing here finishes the activity.
        if (ad == null) {
            return;
        }
        if (host.getRootLayout() != null) {
            host.getRootLayout().setVisibility(View.VISIBLE);
        }
        //获取SplashView
        View view = ad.getSplashView();
        //把SplashView 添加到ViewGroup中
        host.getAdContainer().removeAllViews();
        host.getAdContainer().addView(view);
        int clickForceStatus = ConfigHolder.appConfig.getForceClickSplash();
        // A config value of 1 turns off the SDK's own countdown.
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
        host.setAdLoaded(true);
        LogUtils.logDebug(host.getTag(), "TT Ad 开屏广告加载超时");
        host.finishActivityOf();
    }
}

/*
 * Handles the three outcomes of a splash ad request for a SplashAdLoader. Error and timeout both
 * mark the ad finished and send the user home, and an error also toasts its message. A successful
 * load marks the ad finished and cancels the loader handler's pending work. It then shows the skip
 * layout, places the ad's view in the container and hands interactions to SplashAdListener4.
 */
package unnamed;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdListener5 implements TTAdNative.SplashAdListener {
    public final SplashAdLoader owner;

    public SplashAdListener5(SplashAdLoader splashAdLoader) {
        this.owner = splashAdLoader;
    }

    @MainThread
    @Override
    public void onError(int code, String message) {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TT Ad error " + message);
        // Marked finished before going home, the same order the timeout path uses.
        SplashAdLoader.setAdFinished(owner, true);
        SplashAdLoader.showToastFor(owner, message);
        SplashAdLoader.goHome(owner);
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TT Ad 开屏广告请求成功");
        SplashAdLoader.setAdFinished(owner, true);
        // A null token clears every pending callback and message on that handler, not just one.
        SplashAdLoader.getHandler(owner).removeCallbacksAndMessages(null);

        // With a null ad the method stops here, after marking the ad finished, and goHome is not
        // called.
        if (ad == null) {
            return;
        }

        if (SplashAdLoader.getSkipLayout(owner) != null) {
            SplashAdLoader.getSkipLayout(owner).setVisibility(View.VISIBLE);
        }

        View splashView = ad.getSplashView();
        // Clearing first leaves the splash view as the container's only child.
        SplashAdLoader.getAdContainer(owner).removeAllViews();
        SplashAdLoader.getAdContainer(owner).addView(splashView);

        ad.setSplashInteractionListener(new SplashAdListener4(this));
    }

    @MainThread
    @Override
    public void onTimeout() {
        // Unlike onSplashAdLoad, this path leaves the handler's pending work in place.
        SplashAdLoader.setAdFinished(owner, true);
        LogUtils.logDebug(SplashAdLoader.getTag(owner), "TT Ad 开屏广告加载超时");
        SplashAdLoader.goHome(owner);
    }
}

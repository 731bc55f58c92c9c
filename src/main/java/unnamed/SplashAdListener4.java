/*
 * Listens for ad SDK splash-ad events and logs each one under the loader's tag. When the ad shows,
 * it reveals the loader's skip layout if one exists; when the user skips or the countdown ends, it
 * sends the loader on to the home screen.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏广告交互事件监听
 */
public class SplashAdListener4 implements TTSplashAd.AdInteractionListener {
    /**
     * The SplashAdLoader is reached through owner.owner, which gives the tag, the skip layout and
     * goHome.
     */
    public final SplashAdListener5 owner;

    public SplashAdListener4(SplashAdListener5 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.logDebug(SplashAdLoader.getTag(owner.owner), "TT Ad 开屏广告点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        if (SplashAdLoader.getSkipLayout(owner.owner) != null) {
            SplashAdLoader.getSkipLayout(owner.owner).setVisibility(View.VISIBLE);
        }
        LogUtils.logDebug(SplashAdLoader.getTag(owner.owner), "TT Ad 开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        LogUtils.logDebug(SplashAdLoader.getTag(owner.owner), "TT Ad 开屏广告跳过");
        SplashAdLoader.goHome(owner.owner);
    }

    @Override
    public void onAdTimeOver() {
        LogUtils.logDebug(SplashAdLoader.getTag(owner.owner), "TT Ad 开屏广告倒计时结束");
        SplashAdLoader.goHome(owner.owner);
    }
}

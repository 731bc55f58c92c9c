/*
 * Receives float-ad callbacks through the FoxListener interface and logs each one under one tag.
 * Work that matters goes to the owning FloatAdManager. Receipt hands a ReceiveAdRunnable to the
 * manager's activity on the UI thread. Exposure and click each send one report through
 * reportAdEvent, with event codes "1" and "2". Static flags on FloatAdManager guard those reports,
 * so they are skipped while the matching flag stays set.
 */
package unnamed;

import android.util.Log;

import com.lechuan.midunovel.view.FoxListener;

public class FoxAdListener implements FoxListener {
    public final FloatAdManager owner;

    public FoxAdListener(FloatAdManager owner) {
        this.owner = owner;
    }

    /**
     * 接收广告
     */
    @Override
    public void onReceiveAd() {
        Log.e("推啊漂浮广告", "onReceiveAd");
        // runOnUiThread makes ReceiveAdRunnable run on the main thread, whichever thread delivers
        // this callback.
        FloatAdManager.getActivity(owner).runOnUiThread(new ReceiveAdRunnable(this));
    }

    /**
     * 关闭广告
     */
    @Override
    public void onCloseClick() {
        Log.e("推啊漂浮广告", "onCloseClick");
    }

    /**
     * 关闭广告
     */
    @Override
    public void onAdActivityClose(String s) {
        Log.e("推啊漂浮广告", "onAdActivityClose:" + s);
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed() {
        Log.e("推啊漂浮广告", "onLoadFailed");
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdExposure() {
        Log.e("推啊漂浮广告", "onAdExposure");
        // Checking, then setting, the displayed flag lets only the first exposure be reported
        // until something clears the flag again.
        if (!FloatAdManager.isAdDisplayed()) {
            FloatAdManager.setAdDisplayed(true);
            FloatAdManager.reportAdEvent(owner, Integer.toString(AdCodeIdUtils.appVersionCode),
                    "推啊", "悬浮窗", "1");
        }
    }

    /**
     * 点击广告
     */
    @Override
    public void onAdClick() {
        Log.e("推啊漂浮广告", "onAdClick");
        // Clicks are gated by the loaded flag rather than the displayed flag, so a click is still
        // reported after an exposure was.
        if (!FloatAdManager.isAdLoaded()) {
            FloatAdManager.setAdLoaded(true);
            FloatAdManager.reportAdEvent(owner, Integer.toString(AdCodeIdUtils.appVersionCode),
                    "推啊", "悬浮窗", "2");
        }
    }

    /**
     * 接受广告失败
     */
    @Override
    public void onFailedToReceiveAd() {
        Log.e("推啊漂浮广告", "onFailedToReceiveAd");
    }
}

/*
 * Loads a banner ad through the UnifiedBannerView SDK, places it into a container view, and
 * reports exposure, click and no-ad events. Two fields cooperate: state follows loading progress
 * and status follows whether the banner is on screen. showAd may be called before loading
 * finishes; it then records a wait, and onADReceive completes the display. The helper registers
 * itself as the banner's listener, so SDK callbacks update these same fields.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerHelper implements UnifiedBannerADListener {
    public Activity activity;
    public UnifiedBannerView bannerView;

    public ViewGroup container;

    public int state; // 0表示广告数据未加载，1-加载中, 2-加载成功, 3-加载失败
    public int status; // 1表示广告显示, 2-表示广告等待，3-广告未显示

    public String appId;
    public String codeId;
    public String name;
    public String extra;

    public GdtBannerHelper(Activity activity, ViewGroup container) {
        // A new helper starts as not shown, while state keeps its default 0, meaning nothing has
        // been loaded.
        status = 3;
        this.activity = activity;
        this.container = container;
    }

    public void loadAd(String appId, String codeId, String name, String extra) {
        Log.i("gamesdk_gdtBanner", "loadAd");
        this.appId = appId;
        this.codeId = codeId;
        this.name = name;
        this.extra = extra;
        // The ids are stored before this check, so a later reloadAd retries with the same values
        // even when they are empty.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.codeId)) {
            Log.i("gamesdk_gdtBanner", "loadAd param error and mAppId: " + this.appId + " mCodeId: " + this.codeId);
            return;
        }
        state = 1;

        // Any previous banner is destroyed before a new one replaces it, so the helper holds one
        // SDK banner at a time.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        this.bannerView = new UnifiedBannerView(this.activity, this.appId, this.codeId, this);

        this.bannerView.loadAD();
    }

    public void hideAd() {
        if (this.container != null) {
            this.container.setVisibility(View.GONE);
            this.container.removeAllViews();

            status = 3;
        }
    }

    public final void reloadAd() {
        loadAd(appId, codeId, name, extra);
    }

    public boolean showAd() {
        if (this.container == null) {
            status = 3;
            return false;
        }

        // Still loading: mark the display as waiting and report success. For example, showAd
        // during loading sets status 2; onADReceive then sets state 2, sees status 2, calls showAd
        // again and attaches the banner, leaving status 1.
        if (state == 1) {
            status = 2;
            return true;
        }

        // A failed load starts a fresh load with the stored parameters and returns false; because
        // status becomes 3, onADReceive will not show the new banner, so showAd must be called
        // again.
        if (state == 3) {
            status = 3;
            reloadAd();
            return false;
        }

        try {
            status = 1;

            this.container.removeAllViews();
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            this.container.addView(this.bannerView, -1, -2);
            this.container.setVisibility(View.VISIBLE);

            Log.i("gamesdk_gdtBanner", "showAd success");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onADClicked() {
        Log.i("gamesdk_gdtBanner", "onADClicked");
        reportEvent((byte)2);
    }

    @Override
    public void onADCloseOverlay() {
        Log.i("gamesdk_gdtBanner", "onADCloseOverlay");
    }

    @Override
    public void onADClosed() {
        Log.i("gamesdk_gdtBanner", "onADClosed");
    }

    @Override
    public void onADExposure() {
        Log.i("gamesdk_gdtBanner", "onADExposure");
        reportEvent((byte)1);
    }

    @Override
    public void onADLeftApplication() {
        Log.i("gamesdk_gdtBanner", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i("gamesdk_gdtBanner", "onADOpenOverlay");
    }

    @Override
    public void onADReceive() {
        Log.i("gamesdk_gdtBanner", "onADReceiv");
        state = 2;


        // Only a waiting showAd request leads to display here; otherwise the loaded banner stays
        // off screen until the next showAd call.
        if (status == 2) {
            showAd();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("gamesdk_gdtBanner", String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
        state = 3;

        // A failure is reported with event code 0x15, beside 1 for exposure and 2 for click.
        reportEvent((byte)0x15);
    }

    public void destroy() {

        this.activity = null;
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
    }

    public final void reportEvent(byte eventType) {
        new AdActionReport().report(name, codeId, "", eventType, "模板banner", name, "模板banner", "优量汇" );
    }
}

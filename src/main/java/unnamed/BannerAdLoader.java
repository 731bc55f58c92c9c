/*
 * Loads and shows one template banner ad from the ad SDK in a caller-supplied ViewGroup. loadAd
 * builds or reuses an AdSlot, creates the TTAdNative lazily and starts a load whose
 * BannerLoadListener feeds handleAds. The static accessors let listener classes read and update
 * the loader's view, state and report data. showAdView swaps the ad view into the container, and
 * when no view is ready it starts another load with the stored codeId, pageName and extra. state
 * is 1 once a view is shown, 2 while waiting for a view, and 3 with no container or after
 * hideBanner.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdLoader {
    public Activity activity;
    public String codeId;
    public String pageName;
    public String extra;
    public TTAdNative adNative;
    public TTNativeExpressAd.ExpressAdInteractionListener adListener;
    public ViewGroup container;
    public AdSlot adSlot;
    public View adView;
    /**
     * Starts at 3, the same value used when no container is set.
     */
    public int state = 3;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the rendered view on the loader and returns it, so callers can use the assignment as
     * an expression.
     */
    public static View setAdView(BannerAdLoader loader, View adView) {
        loader.adView = adView;
        return adView;
    }

    public static int getState(BannerAdLoader loader) {
        return loader.state;
    }

    public static String getExtra(BannerAdLoader loader) {
        return loader.extra;
    }

    public static boolean tryShowAdView(BannerAdLoader loader) {
        return loader.showAdView();
    }

    public static ViewGroup getContainer(BannerAdLoader loader) {
        return loader.container;
    }

    public static void reportAction(BannerAdLoader loader, byte type) {
        loader.sendReport(type);
    }

    public static void onAdsLoaded(BannerAdLoader loader, List ads) {
        loader.handleAds(ads);
    }

    public final void createListener() {
        adListener = new BannerInteractionListener(this);
    }

    /**
     * With no container it fails without loading; with no ad view yet it starts a reload. On
     * success the container is cleared first so only this ad view is attached, then a new load is
     * started so a fresh ad is pending.
     */
    public final boolean showAdView() {
        if (container == null) {
            state = 3;
            return false;
        } else {
            if (adView == null) {
                state = 2;
                refreshView();
                return false;
            } else {
                try {
                    state = 1;
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                    refreshView();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    /**
     * Drops the activity, listener and ad native references; container and adView stay set.
     */
    public void release() {
        this.activity = null;
        this.adListener = null;
        this.adNative = null;
    }

    public boolean isContainerShown() {
        if (this.container == null) {
            return false;
        } else {
            // True only when showAdView actually attaches a view, and every call with a container
            // also triggers a load.
            return showAdView();
        }
    }

    public final void refreshView() {
        loadAd(codeId, pageName, extra);
    }

    public void loadAd(String codeId, String pageName, String extra) {
        //条件的判断
        if (TextUtils.isEmpty(codeId)) {
            LogUtils.debug("gamesdk_ExpressBanner", "loadBannerAd codeId is empty");
            return;
        }
        LogUtils.debug("gamesdk_ExpressBanner", "loadBannerAd ADId:" + codeId);
        if (AdSettings.getInstance() != null) {
            AdSettings.getInstance().checkLoad();
        }

        // The slot is rebuilt only on first use or when the code id changes; this.codeId still
        // holds the previous id here and is updated just below.
        if (adSlot == null || !this.codeId.equals(codeId)) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,请传入实际需要的大小,
                    .setExpressViewAcceptedSize(320, 0)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .build();

        }
        this.codeId = codeId;
        this.pageName = pageName;
        this.extra = extra;
        //拉取广告
        if (null == adNative) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                e.printStackTrace();
                ErrMsgEvent.report("createAdNative-模板banner", 0, e.getMessage());
            }

            // If the SDK could not create the native loader, the load stops after the error report
            // and nothing else is signalled.
            if (null == adNative) {
                return;
            }
        }
        adNative.loadBannerExpressAd(adSlot, new BannerLoadListener(this));
    }

    /**
     * A null or empty list is ignored. Only the first ad gets the interaction listener and dislike
     * callback, and the listener is created on first use.
     */
    public final void handleAds(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }

        if (adListener == null) {
            createListener();
        }
        //在banner中显示网盟提供的dislike icon
        BannerDislikeCallback dislikeDialog = new BannerDislikeCallback(this);
        if (ads.size() > 0) {
            ads.get(0).setExpressInteractionListener(adListener);
            ads.get(0).setDislikeCallback(activity, dislikeDialog);
        }
    }

    public void hideBanner() {
        if (container != null) {
            container.setVisibility(View.GONE);
            state = 3;
        }
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Sends one action report tagged with the current pageName and codeId; type is passed through
     * unchanged.
     */
    public final void sendReport(byte type) {
        AdActionReport mReporter = new AdActionReport();
        mReporter.report(pageName, codeId, "", type, "模板banner", pageName, "模板banner", "穿山甲");
    }
}

/*
 * Holds a queue of loaded template ads for one code id, plus the container, game id and name of
 * the latest request. showAd takes the head of the queue and starts its render with an
 * ExpressFeedAdListener2. notifyRendered makes the container visible, and dismissAd empties and
 * forgets it. loadAndShowAd fetches a fresh ad and shows it when it arrives, while preloadAd only
 * fills the queue for a later showAd.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The template (express) feed ad shown when a game ends: keeps loaded ads in a queue and renders the
 * next one into the game's container; the template counterpart of FeedAdView.
 */
public class ExpressFeedAd {
    public final String codeId;
    public final List<TTNativeExpressAd> adList = new ArrayList<>();
    public ViewGroup adContainer;
    public String gameId;
    public String gameName;
    public byte state;

    public ExpressFeedAd(String codeId) {
        this.codeId = codeId;
    }

    /** Renders the next queued ad into the container; false (and a preload) when none is queued. */
    public boolean showAd(ViewGroup container, String gameId, String gameName) {
        // The container and game are recorded before the queue check, so notifyRendered and
        // dismissAd act on this container even when nothing is shown.
        this.adContainer = container;
        this.gameId = gameId;
        this.gameName = gameName;
        if (adList.isEmpty()) {
            LogUtils.logWarn("gamesdk_ttExpressFeedAd", "showAd error ad is empty and mCodeId: " + codeId);
            // With nothing queued, the container is hidden and a preload starts. The preloaded ad
            // is not shown by itself; the next showAd uses it.
            container.setVisibility(View.GONE);
            preloadAd();
            return false;
        }
        // Each ad is removed from the queue as it is taken, so showAd renders a given ad at most
        // once.
        TTNativeExpressAd ad = adList.remove(0);
        ad.setExpressInteractionListener(new ExpressFeedAdListener2(this));
        ad.render();
        return true;
    }

    public void loadAndShowAd(ViewGroup container, String gameId, String gameName) {
        this.adContainer = container;
        this.gameId = gameId;
        this.gameName = gameName;
        loadAd(true);
    }

    public void preloadAd() {
        loadAd(false);
    }

    public void loadAd(final boolean show) {
        // One ad per request, 320 wide and 0 high, with deep links allowed.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320.0F, 0.0F).setAdCount(1).build();
        // The ad native is built from the app context, not the container's, so a preload works
        // even while adContainer is null.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getContext());
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logWarn("gamesdk_ttExpressFeedAd", "loadAd onError mCodeId:" + codeId + " " + code + ":" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // A load meant for showing drops the queued ads so the fresh one is shown next; a
                // preload appends to the queue.
                if (show) {
                    adList.clear();
                }
                adList.addAll(ads);
                // If dismissAd ran meanwhile, adContainer is null, so a show load that arrives
                // after it only queues the ad.
                if (show && adContainer != null) {
                    showAd(adContainer, gameId, gameName);
                }
            }
        });
    }

    /** The rendered ad is in the container: show it. */
    public void notifyRendered() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Takes the shown ad out of its container and drops the container; queued ads stay for the next showAd. */
    public void dismissAd() {
        // A null container means nothing is shown, so a second call does nothing.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            adContainer = null;
        }
    }

    public static String getCodeId(ExpressFeedAd ad) {
        return ad.codeId;
    }

    public static void setState(ExpressFeedAd ad, byte state) {
        ad.state = state;
    }

    public static ViewGroup getAdContainer(ExpressFeedAd ad) {
        return ad.adContainer;
    }
}

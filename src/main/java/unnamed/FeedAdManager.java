/*
 * Manages a single end-of-game feed ad, choosing between a template ad and a native ad. loadAd
 * preloads one of them; showAd shows an ad already held, or creates one and loads and shows it in
 * a single step. Both methods first stop for VIP members and check the remote switch
 * "game_end_feed_ad_switch", which defaults to true. The template code id always takes priority
 * over the native one.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.cmcm.cmgame.membership.bean.MemberInfoRes;

public class FeedAdManager {
    public static FeedAdManager instance;
    public ExpressFeedAd templateAd;
    public FeedAdView nativeAd;

    public static FeedAdManager getInstance() {
        if (instance == null) {
            synchronized (FeedAdManager.class) {
                if (instance == null) {
                    instance = new FeedAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Dismisses the ads but keeps the references, so a later showAd reuses the same objects.
     */
    public void release() {
        if (templateAd != null) {
            templateAd.dismissAd();
        }

        if (nativeAd != null) {
            nativeAd.dismissAd();
        }
    }

    public void loadAd() {
        MemberInfoRes memberInfo = MemberInfoManager.getMemberInfo();
        // For VIP members the references are cleared without calling dismissAd, so a release after
        // this point has nothing to dismiss.
        if (memberInfo != null && memberInfo.isVip()) {
            templateAd = null;
            nativeAd = null;
            Log.i("gamesdk_ttFeedAdM", "loadAd Vip member not load ad");
            return;
        }

        boolean enabled = AdReporter.getValue("", "game_end_feed_ad_switch",
                Boolean.valueOf(true), boolean.class);
        if (!enabled) {
            LogUtils.logInfo("gamesdk_ttFeedAdM", "loadAd switch is off");
            return;
        }

        String templateCodeId = GameAdConfig.getTemplateFeedCodeId();
        // When a template code id is set, the native ad is never preloaded.
        if (!TextUtils.isEmpty(templateCodeId)) {
            if (templateAd == null) {
                templateAd = new ExpressFeedAd(templateCodeId);
            }
            templateAd.preloadAd();
            return;
        }

        String nativeCodeId = GameAdConfig.getNativeFeedCodeId();
        if (!TextUtils.isEmpty(nativeCodeId)) {
            if (nativeAd == null) {
                nativeAd = new FeedAdView(nativeCodeId);
            }
            nativeAd.preloadAd();
            return;
        }
    }

    public boolean showAd(ViewGroup adContainer, String gameId, String gameName) {
        MemberInfoRes memberInfo = MemberInfoManager.getMemberInfo();
        if (memberInfo != null && memberInfo.isVip()) {
            templateAd = null;
            nativeAd = null;
            Log.i("gamesdk_ttFeedAdM", "loadAd Vip member not show ad");
            return false;
        }

        boolean enabled = AdReporter.getValue("", "game_end_feed_ad_switch",
                Boolean.valueOf(true), boolean.class);
        if (!enabled) {
            LogUtils.logInfo("gamesdk_ttFeedAdM", "showAd switch is off");
            return false;
        }

        // Tries four options in order: a held template ad, a new template ad, a held native ad,
        // then a new native ad. For example, with nothing preloaded, an empty template id and a
        // non-empty native id, this creates a FeedAdView, starts loadAndShowAd and returns true.
        // On the load-and-show paths, true means only that loading started.
        if (templateAd != null) {
            return templateAd.showAd(adContainer, gameId, gameName);
        }

        if (!TextUtils.isEmpty(GameAdConfig.getTemplateFeedCodeId())) {
            templateAd = new ExpressFeedAd(GameAdConfig.getTemplateFeedCodeId());
            templateAd.loadAndShowAd(adContainer, gameId, gameName);
            return true;
        }

        if (nativeAd != null) {
            return nativeAd.showAd(adContainer, gameId, gameName);
        }

        if (!TextUtils.isEmpty(GameAdConfig.getNativeFeedCodeId())) {
            nativeAd = new FeedAdView(GameAdConfig.getNativeFeedCodeId());
            nativeAd.loadAndShowAd(adContainer, gameId, gameName);
            return true;
        }

        return false;
    }
}

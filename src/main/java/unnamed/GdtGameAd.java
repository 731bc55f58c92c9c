/*
 * Game ad provider that holds one Activity and lazily creates banner, reward and interaction ad
 * helpers for it. initAd must run first: it stores the activity, the game's name and id, the app
 * and slot ids from AdConfigHolder's Gdt config, and the banner container. Every load and show
 * method first checks that the activity is still usable. destroyAd clears the activity and
 * releases the helpers, so later load and show calls return early until initAd runs again.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GdtGameAd implements GameAdProvider {

    public Activity activity;
    public String gameName;
    public String gameId;
    public String appId;
      /**
     * 插屏位id
     * */
    public String interactionPosId;
    /**
     *  激励视频位id
     * */
    public String rewardPosId;
    /**
     * banner位id
     * */
    public String bannerPosId;
    /**
     * 信息流位id
     * */
    public String nativePosId;
    public GdtBannerHelper bannerAd;
    public RewardVideoManager rewardAd;
    public InteractionAd interactionAd;
    public ViewGroup bannerContainer;



    @Override
    public void initAd(Activity activity, GameInfo gameInfo, ViewGroup adsContainer, ViewGroup dialogContainer) {
        Log.i("gamesdk_GDTGameAd", "initAd");
        this.activity = activity;
        // The activity is stored before this check. If the check fails, the ids and container keep
        // their previous values, and later calls see the same unusable activity and return early.
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "initAd error activity is null");
            return;
        }
        gameName = gameInfo.getName();
        gameId = gameInfo.getGameId();
        appId = AdConfigHolder.getInstance().getGdtAdConfig().getAppId();
        rewardPosId = AdConfigHolder.getInstance().getGdtAdConfig().getRewardPosId();
        bannerPosId = AdConfigHolder.getInstance().getGdtAdConfig().getBannerPosId();
        nativePosId = AdConfigHolder.getInstance().getGdtAdConfig().getNativePosId();
        interactionPosId = AdConfigHolder.getInstance().getGdtAdConfig().getInteractionPosId();
        bannerContainer = adsContainer;

    }

    @Override
    public void destroyAd() {
        Log.i("gamesdk_GDTGameAd", "destroyAd");
        activity = null;
        if (rewardAd != null) {
            rewardAd.clearActivity();
            rewardAd = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (interactionAd != null) {
            interactionAd.destroy();
            interactionAd = null;
        }
    }

    @Override
    public void loadBannerAd() {
        Log.i("gamesdk_GDTGameAd", "loadBannerAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            return;
        }
        // The banner helper is created once and reused across loads. destroyAd nulls it, so the
        // next load after that builds a new one.
        if (bannerAd == null) {
            bannerAd = new GdtBannerHelper(activity, bannerContainer);
        }
        bannerAd.loadAd(appId, bannerPosId, gameName, gameId);
    }

    @Override
    public boolean showBannerAd() {
        Log.i("gamesdk_GDTGameAd", "showBannerAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            // An unusable activity also hides any banner still on screen before reporting false.
            hideBannerAd();
            return false;
        }
        // Without an earlier loadBannerAd the helper is null, so this reports false without
        // showing anything.
        boolean showRes = bannerAd != null && bannerAd.showAd();
        Log.i("gamesdk_GDTGameAd", "showBannerAd and showRes: " + showRes);
        return showRes;
    }

    @Override
    public void hideBannerAd() {
        Log.i("gamesdk_GDTGameAd", "hideBannerAd");
        if (bannerAd != null) {
            bannerAd.hideAd();
        }
    }

    @Override
    public void loadRewardAd() {
        Log.i("gamesdk_GDTGameAd", "loadRewardAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadRewardAd activity destroyed");
            return;
        }
        if (rewardAd == null) {
            // The reward helper is built once, but the app id, slot id and game values are passed
            // again on every loadAd call.
            rewardAd = new RewardVideoManager(activity);
        }
        rewardAd.loadAd(appId, rewardPosId, gameName, gameId);
    }

    @Override
    public void loadInteractionAd() {
        Log.i("gamesdk_GDTGameAd", "loadInteractionAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadInteractionAd activity destroyed");
            return;
        }
        if (interactionAd == null) {
            // The interaction helper takes the app id, slot id and game name only when it is
            // created. Values from a later initAd reach it only after destroyAd has cleared it.
            interactionAd = new InteractionAd(activity, appId, interactionPosId, gameName);
        }
        interactionAd.loadAd();
    }

    public final boolean isActivityInvalid() {
        // Activity.isDestroyed exists only from API 17, so older devices check only for null and
        // finishing.
        if (Build.VERSION.SDK_INT >= 17) {
            return activity == null
                    || activity.isDestroyed()
                    || activity.isFinishing();
        } else {
            return activity == null
                    || activity.isFinishing();
        }
    }

    @Override
    public boolean showRewardAd(RewardCallback callback) {
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "showRewardAd activity destroyed");
            return false;
        }
        // False means either that no reward ad was loaded or that the helper did not show it; the
        // callback goes to the helper unchanged.
        boolean showRes = rewardAd != null && rewardAd.showAd(callback);
        Log.i("gamesdk_GDTGameAd", "showRewardAd and showRes: " + showRes);
        return showRes;
    }

    @Override
    public boolean showInteractionAd() {
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "showInteractionAd activity destroyed");
            hideBannerAd();
            return false;
        }
        boolean showRes = interactionAd != null && interactionAd.showAd();
        Log.i("gamesdk_GDTGameAd", "showInteractionAd and showRes: " + showRes);
        return showRes;
    }
}

/*
 * Coordinates one game's reward video, full-screen video, banner and interstitial ads, each held
 * in a field that stays null until its first load. The constructor runs initAd, which fills the ad
 * ids through initAdIds, reads per-game remote switches and creates the SDK ad loader. The load
 * methods then build or reuse each ad object, and the show methods use whatever is loaded,
 * starting a load when nothing is. Every load and show first checks that the activity is present
 * and neither destroyed nor finishing, so after release nulls the activity they all return early.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.gamedata.bean.H5Extend;

public class GameAdManager {

    /**
     * Host activity; the guard at the top of each load and show method reads it, and release sets
     * it to null.
     */
    public Activity activity;

    //全屏ad
    public FullScreenVideoAd fullScreenAd;
    //模板banner
    public BannerAdLoader expressBanner;
    //原生banner
    public NativeBannerAd nativeBanner;
    /**
     * Name and id of the game, read in initAd and passed with every ad id to the load calls and to
     * reportAdEvent.
     */
    public String gameName;
    /**
     * Created once in initAd. It stays null if the activity was unusable there or if creation
     * threw, and loadRewardAd then logs and stops.
     */
    public TTAdNative ttAdNative;
    /**
     * Built on the first loadRewardAd with the reward video id of that moment, and reused until
     * release clears it.
     */
    public AdSlot adSlot;
    public String gameId;
    //插屏ad的容器
    public ViewGroup interactionContainer;
    //原生插屏
    public AdPopupController nativeInteractionAd;
    //模板插屏
    public GameExpressInteractionAd expressInteractionAd;

    //后台配置参数
    //插屏广告展示概率
    public int interactionProbability;
    //native banner默认显示开关
    public int showNativeBanner;
    //expresse banner默认显示开关
    public int showExpressBanner;
    //x5下是否展示广告
    public boolean isX5ShowAd = false;

    /**
     * Callback given to the latest showRewardAd call; each call replaces it, and it may be null.
     */
    public RewardCallback callback;


    public GameAdManager(Activity activity, GameInfo gameInfo, ViewGroup bannerAdContainer, ViewGroup interactionAdContainer) {
        initAd(activity, gameInfo, bannerAdContainer, interactionAdContainer);
    }

    /**
     * Static pass-throughs that take the manager as an argument and read or set one of its fields,
     * or call one of its methods, with no other logic.
     */
    public static TTRewardVideoAd setRewardVideoAdOf(GameAdManager manager, TTRewardVideoAd ad) {
        manager.rewardVideoAd = ad;
        return ad;
    }

    public static Activity getActivityOf(GameAdManager manager) {
        return manager.activity;
    }

    public static RewardCallback getCallbackOf(GameAdManager manager) {
        return manager.callback;
    }

    public static TTRewardVideoAd getRewardVideoAdOf(GameAdManager manager) {
        return manager.rewardVideoAd;
    }

    public static void loadFullScreenAdOf(GameAdManager manager) {
        manager.loadFullScreenAd();
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListenerOf(GameAdManager manager) {
        return manager.rewardListener;
    }

    public static String getRewardVideoIdOf(GameAdManager manager) {
        return manager.rewardVideoId;
    }

    public static void reportAdEventOf(GameAdManager manager, byte actionName) {
        manager.reportAdEvent(actionName);
    }


    /**
     * 第一步获取三个广告ID
     * 1.如果gameinfo为空，则从配置中获取
     * 2.gameinfo不为空，则优先从gameinfo中获取，如果没有再从配置中获取
     *
     * @param gameInfo
     */
    public final void initAdIds(GameInfo gameInfo) {
        // Without game info, all three ids come from AdIdConfig. With it, each id comes from the
        // game's H5Extend and falls back to AdIdConfig when the extension is missing or the id is
        // null or empty. Example: an extension with a reward id but an empty full-screen id gives
        // the game's reward id and the configured full-screen id.
        if (gameInfo == null) {
            rewardVideoId = AdIdConfig.getRewardVideoId();
            fullScreenId = AdIdConfig.getFullVideoId();
            interactionId = AdIdConfig.getExpressInteractionId();
        } else {
            H5Extend h5Extend = gameInfo.getH5Extend();
            String rewardVideoAdID = (h5Extend != null) ? gameInfo.getH5Extend().getRewardVideoID() : null;
            if (TextUtils.isEmpty(rewardVideoAdID)) {
                rewardVideoId = AdIdConfig.getRewardVideoId();
            } else {
                rewardVideoId = rewardVideoAdID;
            }
            String fullScreenID = (gameInfo.getH5Extend() != null) ? gameInfo.getH5Extend().getFullVideoID() : null;
            if (TextUtils.isEmpty(fullScreenID)) {
                fullScreenId = AdIdConfig.getFullVideoId();
            } else {
                fullScreenId = fullScreenID;
            }
            String interactionID = (gameInfo.getH5Extend() != null) ? gameInfo.getH5Extend().getExpressInteractionID() : null;
            if (TextUtils.isEmpty(interactionID)) {
                interactionId = AdIdConfig.getExpressInteractionId();
            } else {
                interactionId = interactionID;
            }
        }
    }

    /**
     * 激励视频广告id
     */
    public String rewardVideoId;
    /**
     * 激励视频广告监听
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * 激励视频广告
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * 全屏视频广告id
     */
    public String fullScreenId;
    /**
     * 插屏广告id
     */
    public String interactionId;

    /**
     * Parent for banner views; it is handed to whichever banner is created, and hideBannerAd hides
     * it directly when no banner object exists.
     */
    public ViewGroup bannerContainer;


    /**
     * 第二步获取配置
     * 1.获取插屏广告流量分配比例
     * 2.获取nativebanner默认开关
     * 3.获取expressBanner默认开关
     * 4.获取x5开关
     *
     * @param activity
     * @param gameInfo
     * @param bannerAdContainer
     * @param interactionAdContainer
     */
    public final void initAd(Activity activity, GameInfo gameInfo, ViewGroup bannerAdContainer, ViewGroup interactionAdContainer) {
        // Ids and containers are stored before the activity check, so they are set even on the
        // early return. In that case the numeric switches stay 0, isX5ShowAd stays false, and
        // ttAdNative and rewardListener stay null.
        this.activity = activity;
        gameName = gameInfo.getName();
        gameId = gameInfo.getGameId();
        initAdIds(gameInfo);
        bannerContainer = bannerAdContainer;
        interactionContainer = interactionAdContainer;
        //如果activity不存在，或者被销毁，返回并打印
        if (this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "initAd error activity is null");
            return;
        }
        //服务器中可动态配置
        //插屏广告与全屏广告的流量分配比例，在[0,100]
        interactionProbability = (int) AdReporter.getValue(gameId, "interaction_ad_probability", 0, int.class);
        //获取nativebanner默认开关，0为关闭，1为开启
        showNativeBanner = (int) AdReporter.getValue(gameId, "show_native_banner", 1, int.class);
        //获取expressBanner默认开关，0为关闭，1为开启
        showExpressBanner = (int) AdReporter.getValue(gameId, "show_express_banner", 1, int.class);
        // The remote x5 value is read only when X5State reports x5 in use; otherwise the &&
        // short-circuits and the flag is false.
        isX5ShowAd = X5State.isUsingX5() && (boolean) AdReporter.getValue(gameId, "isx5showad", true, boolean.class);
        LogUtils.logInfo("gamesdk_TTGameAd", "initAd gameId: " + gameId + " mInteractionAdProbability: " + interactionProbability +
                " mShowNativeBanner: " + showNativeBanner + " mShowExpressBanner: " + showExpressBanner
                + " mIsX5ShowAD：" + isX5ShowAd);
        // A failure here is reported and swallowed, leaving ttAdNative null.
        try {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
            ErrMsgEvent.report("createAdNative-游戏激励视频", 0, e.getMessage());
        }
        //没有激励视频广告id时从配置中获取
        if (TextUtils.isEmpty(rewardVideoId)) {
            rewardVideoId = AdIdConfig.getRewardVideoId();
        }

        //如果激励视频广告监听器为空，则添加监听器
        if (!TextUtils.isEmpty(rewardVideoId) && rewardListener == null) {
            rewardListener = new GameRewardVideoInteractionListener(this);
        }
    }


    /**
     * 根据流量分配比例，切换展示插屏广告或全屏广告
     *
     */
    public boolean showInteractionAdByProbability() {
        // At 100 or more only the interstitial is tried, and at 0 or less only the full-screen ad,
        // with no fallback to the other type. In between, a draw below 100 picks which type is
        // tried first, and the other is tried if the first fails. Example: with 30, a draw of 20
        // tries the interstitial first and a draw of 70 tries the full-screen ad first.
        if (interactionProbability >= 100) {
            return showInteractionAd();
        }
        if (interactionProbability <= 0) {
            return showFullScreenAdWithoutCallback();
        }
        if (RandomUtils.randomBelow(100) <= interactionProbability) {
            if (!showInteractionAd()) {
                return showFullScreenAdWithoutCallback();
            } else {
                return true;
            }
        } else {
            if (!showFullScreenAdWithoutCallback()) {
                return showInteractionAd();
            } else {
                return true;
            }
        }
    }


    /**
     * 加载激励视频广告
     */
    public void loadRewardAd() {
        //如果activity不存在，或者被销毁，返回并打印
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            LogUtils.debug("gamesdk_TTGameAd", "loadRewardAd mRewardVideoADId: " + rewardVideoId);
            //没有广告id，上报事件
            if (TextUtils.isEmpty(rewardVideoId)) {
                reportAdEvent((byte) 28);
                return;
            }
            //初始化广告Slot
            if (adSlot == null) {
                LogUtils.debug("gamesdk_TTGameAd", "loadRewardAd init ad slot and mRewardVideoADId: " + rewardVideoId);
                // Fixed request values: reward amount 1, orientation value 1, image size 1080 by
                // 1920 and express size 500 by 500, with an empty user id and an empty extra.
                adSlot = new AdSlot.Builder()
                        .setCodeId(rewardVideoId)
                        //支不支持deeplink的开关
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("增加游戏次数")
                        .setRewardAmount(1)
                        //用户id
                        .setUserID("")
                        //附加参数
                        .setMediaExtra("")
                        .setOrientation(1)
                        .setExpressViewAcceptedSize(500, 500)
                        .build();

            }
            // Checked after the slot is built, so a missing loader still leaves adSlot set for
            // later calls.
            if (ttAdNative == null) {
                LogUtils.logWarn("gamesdk_TTGameAd", "loadRewardAd init mTTAdNative is null");
                return;
            }
            //加载激励视频广告
            ttAdNative.loadRewardVideoAd(adSlot, new GameRewardVideoLoadListener(this));
        } else {
            LogUtils.logInfo("gamesdk_TTGameAd", "loadRewardAd activity destroyed");
        }

    }


    /**
     * 展示激励视频广告
     *
     * @param callback
     * @return
     */
    public boolean showRewardAd(RewardCallback callback) {
        // Returns true only when a loaded reward ad is shown.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "showTTRewardAd activity destroyed");
            return false;
        }
        // The callback is stored and given the ad platform name before the method knows whether
        // any ad is available.
        this.callback = callback;
        //通知回调广告平台名称
        if (this.callback!=null){
            this.callback.onAdShow("穿山甲");
        }
        if (rewardVideoAd == null) {
            boolean replaceRewardADSwitch = (boolean) AdReporter.getValue("", "replace_rewardvideo", false, boolean.class);
            boolean showFullScreenAdRes = false;
            if (replaceRewardADSwitch) {
                showFullScreenAdRes = showFullScreenAd(true, new FullScreenRewardCallback(this));
            }
            if (!showFullScreenAdRes) {
                Toast.makeText(activity, "暂无广告", Toast.LENGTH_LONG).show();
            }
            LogUtils.logInfo("gamesdk_TTGameAd", "showTTRewardAd replaceRewardADSwitch: " + replaceRewardADSwitch + " showFullScreenAdRes: " + showFullScreenAdRes);
            reportAdEvent((byte) 4);
            loadRewardAd();
            return false;
        } else {
            // The ad stays in rewardVideoAd after being shown; this method neither clears it nor
            // reloads.
            rewardVideoAd.showRewardVideoAd(activity);
            return true;
        }
    }


    /**
     * 展示全屏视频广告
     *
     * @param fromRewardVideo
     * @param callback
     * @return
     */
    public final boolean showFullScreenAd(boolean fromRewardVideo, RewardCallback callback) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "showFullScreenAD activity destroyed");
            return false;
        }
        // The result is the full-screen object's own report of whether it showed. When there is no
        // object, a load is started and false is returned.
        if (fullScreenAd != null) {
            //广告是否展示成功
            boolean showRes = fullScreenAd.showAd(fromRewardVideo, callback);
            LogUtils.logInfo("gamesdk_TTGameAd", "showFullScreenAD showRes: " + showRes);
            return showRes;
        } else {
            LogUtils.logInfo("gamesdk_TTGameAd", "showFullScreenAD fail to reload fullScreeAd");
            //广告未加载时重新加载
            loadFullScreenAd();
            return false;
        }
    }

    /**
     * 不带回调展示全屏视频广告
     *
     * @return
     */
    public final boolean showFullScreenAdWithoutCallback() {
        // Passes fromRewardVideo as false with no callback; the probability-based paths use this
        // form.
        return showFullScreenAd(false, null);
    }

    /**
     * 展示banner广告
     *
     * @return
     */
    public boolean showBannerAd() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "showBannerAd activity destroyed");
            return false;
        }
        // An express banner takes precedence and is only asked whether its container is shown, not
        // told to show, while a native banner is told to show. With neither, a load is started and
        // false is returned, so a call made before any banner exists shows nothing.
        if (expressBanner != null) {
            return expressBanner.isContainerShown();
        } else if (nativeBanner != null) {
            return nativeBanner.showAd();
        } else {
            loadBannerAd();
            return false;
        }
    }


    /**
     * 加载banner广告
     */
    public void loadBannerAd() {
        //参数检查
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "loadBannerAd activity destroyed");
            return;
        }
        //模板banner广告id
        String codeId = AdIdConfig.getExpressBannerId();
        //广告id不为空 and (后台显示开关为1 or x5下展示广告)
        if (!TextUtils.isEmpty(codeId) && (showExpressBanner == 1 || isX5ShowAd)) {
            // Existing banner objects are reused, so the container is set only when a banner is
            // created.
            if (expressBanner == null) {
                expressBanner = new BannerAdLoader(activity);
                //设置banner容器
                expressBanner.setContainer(bannerContainer);
            }
            //开始加载
            expressBanner.loadAd(codeId, gameName, gameId);
        } else {
            //nativeBanner的广告id
            codeId = AdIdConfig.getNativeBannerId();
            if (!TextUtils.isEmpty(codeId) && showNativeBanner == 1) {
                if (nativeBanner == null) {
                    nativeBanner = new NativeBannerAd();
                    //设置banner容器
                    nativeBanner.setContainer(bannerContainer);
                }
                //开始加载广告
                nativeBanner.loadAd(codeId, gameName, gameId);
            }
            return;
        }
    }

    /**
     * 隐藏banner广告
     */
    public void hideBannerAd() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "hideBannerAd activity destroyed");
            return;
        }
        // Hides the same object that showBannerAd would use, in the same order of precedence.
        if (expressBanner != null) {
            expressBanner.hideBanner();
        } else if (nativeBanner != null) {
            nativeBanner.hide();
        } else if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }


    /**
     * 预加载各个广告
     * 根据流量分配比例，按需预加载插屏广告或全屏广告
     */
    public void preloadAds() {
        //插屏广告
        if (interactionProbability >= 100) {
            // Preloading follows the same ranges as showInteractionAdByProbability: each
            // single-type range loads only the type it will show, and the middle range loads both.
            loadInteractionAd();
        } else if (interactionProbability <= 0) {
            loadFullScreenAd();
        } else {
            loadInteractionAd();
            loadFullScreenAd();
        }
    }

    /**
     * 预加载全屏广告
     *
     * 全屏广告实例化
     * 开始加载全屏广告
     */
    public final void loadFullScreenAd() {
        //广告宿主不存在，则返回
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "loadFullScreenAD activity destroyed");
            return;
        }
        //没有全屏广告id，则返回
        if (TextUtils.isEmpty(fullScreenId)) {
            LogUtils.logInfo("gamesdk_TTGameAd", "loadFullScreenAD fullScreenAdID is null");
        } else {
            // One full-screen object per manager, reused by every reload; with no id, none is
            // created and showFullScreenAd keeps starting loads.
            if (fullScreenAd == null) {
                //全屏广告实例化
                fullScreenAd = new FullScreenVideoAd(activity);
            }
            //全屏广告开始加载
            fullScreenAd.loadAd(fullScreenId, gameName, gameId);
        }
    }

    /**
     * 原生插屏广告是否加载完成
     *
     * @return
     */
    public boolean isInteractionAdReady() {
        // Covers only the native interstitial; a loaded express interstitial does not make this
        // true.
        return nativeInteractionAd != null && nativeInteractionAd.isAdLoaded();
    }

    /**
     * 加载插屏广告
     *
     * @return
     */
    public final boolean loadInteractionAd() {
        LogUtils.debug("gamesdk_TTGameAd", "loadInteractionAd");
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "loadRealInteractionAd activity destroyed");
            return false;
        }
        // The express interstitial is used only when an interstitial id exists and x5 ads are
        // allowed. Otherwise the native one needs both the container and a configured native id,
        // and the method returns false without either.
        if (!TextUtils.isEmpty(interactionId) && isX5ShowAd) {
            //由穿山甲提供的插屏广告工具类
            if (expressInteractionAd == null) {
                expressInteractionAd = new GameExpressInteractionAd(activity);
            }
            //开始加载插屏广告
            expressInteractionAd.loadAd(interactionId, gameName, gameId);
            return true;
        } else {
            if (interactionContainer == null) {
                LogUtils.logInfo("gamesdk_TTGameAd", "loadInteractionAd error mInteractionAdContainer is null");
                return false;
            }
            String codeId = AdIdConfig.getNativeInteractionId();
            if (TextUtils.isEmpty(codeId)) {
                return false;
            }
            if (nativeInteractionAd == null) {
                nativeInteractionAd = new AdPopupController(interactionContainer);
            }
            // Exceptions from the native load are printed and swallowed, and true is still
            // returned, so true only means a load was attempted.
            try {
                //开始加载插屏广告
                nativeInteractionAd.loadAd(codeId, gameName, gameId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }


    /**
     * 释放广告资源
     */
    public void release() {
        // Clearing activity first makes every later load or show stop at the activity guard. Ids
        // and game data are kept, so reportAdEvent still works after release.
        activity = null;
        adSlot = null;
        ttAdNative = null;
        rewardListener = null;
        //激励视频广告
        if (rewardVideoAd != null) {
            // Detaching the listener means the reward ad no longer holds this manager's listener
            // once the field is cleared.
            rewardVideoAd.setRewardAdInteractionListener(null);
            rewardVideoAd = null;
        }
        //释放各广告
        if (fullScreenAd != null) {
            fullScreenAd.release();
            fullScreenAd = null;
        }
        if (expressBanner != null) {
            expressBanner.release();
            expressBanner = null;
        }
        if (expressInteractionAd != null) {
            expressInteractionAd.release();
            expressInteractionAd = null;
        }
        if (nativeBanner != null) {
            nativeBanner.release();
            nativeBanner = null;
        }
        if (nativeInteractionAd != null) {
            nativeInteractionAd.release();
            nativeInteractionAd = null;
        }
    }

    /**
     * 展示插屏广告
     *
     * @return
     */
    public final boolean showInteractionAd() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            LogUtils.logInfo("gamesdk_TTGameAd", "showRealInteractionAd activity destroyed");
            return false;
        }
        //穿山甲插屏广告
        if (expressInteractionAd != null) {
            // The express interstitial takes precedence and counts as shown once its showAd is
            // called. The native one returns its own result, and with neither, a load starts and
            // false is returned.
            expressInteractionAd.showAd();
            return true;
        } else if (nativeInteractionAd != null) {
            return nativeInteractionAd.showAd(activity);
        } else {
            LogUtils.logInfo("gamesdk_TTGameAd", "showTrulyInteractionAd fail to reload InteractionAd");
            //未加载时重新加载插屏广告
            loadInteractionAd();
            return false;
        }
    }


    /**
     * 上报激励视频广告事件
     *
     * @param actionName
     */
    public final void reportAdEvent(byte actionName) {
        // Each report uses a new AdActionReport and always carries the reward video id, whatever
        // triggered it; gameName fills two of the fields.
        AdActionReport adActionReport = new AdActionReport();
        adActionReport.report(gameName, rewardVideoId, "", actionName, "游戏激励视频", gameName, "激励视频", "穿山甲");
    }
}

/*
 * Holds the app-side configuration as a Gson-mapped object: each @SerializedName gives the JSON
 * key for a field, and the field initializers are the defaults left in place when a key is absent,
 * since the implicit no-arg constructors run before Gson fills fields. The nested static classes
 * map the account, game-list ad and two ad-network sections and are created eagerly, except the
 * ExpressConfig fields. All fields are public, so getters, setters, direct writes and Gson share
 * the same state. Gson writes fields by reflection and does not call setters, so the https check
 * in setAppHost applies only to calls made in code.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;

/**
 * APP端配置信息封装
 * 
 */
public class AppConfig {

    /**
     * APPID
     * */
    @SerializedName("appid")
    public String appId = "";

    /**
     * 宿主app的HOST,必须以https开头
     * */
    @SerializedName("apphost")
    public String appHost = "";

    /**
     * APP端调起游戏列表
     */
    @SerializedName("defaultGameList")
    public boolean defaultGameList = true;

    /**
     * APP端退出游戏的弹框
     */
    @SerializedName("quitGameConfirmFlag")
    public boolean quitGameConfirmFlag = true;

    /**
     * 是否开启调试模式
     */
    public boolean debugMode;

    /**
     * Starts as an empty AccountInfo, so accountInfo.userId can be read without a null check by
     * default; setAccountInfo replaces it with whatever is passed, null included, since it does no
     * check.
     */
    @SerializedName("account_info")
    public AccountInfo accountInfo = new AccountInfo();

    /**
     * 头条SDK参数配置
     */
    @SerializedName("tt_info")
    public TtAdConfig ttInfo = new TtAdConfig();

    /**
     * 广点通SDK参数配置
     */
    @SerializedName("gdt_info")
    public GdtAdConfig gdtInfo = new GdtAdConfig();

    /**
     * Per-list ad switches; created up front like the other eager nested configs, so it is present
     * even when the JSON has no game_list_ad key.
     */
    @SerializedName("game_list_ad")
    public GameListAdConfig gameListAd = new GameListAdConfig();

    /**
     * mute and screenOn both default to false when their keys are absent.
     */
    @SerializedName("mute")
    public boolean mute = false;

    @SerializedName("screenOn")
    public boolean screenOn = false;

    /**
     * The JSON key is spelled quitGameConfirmRecommand while the field is
     * quitGameConfirmRecommend; the key string must keep matching the incoming data if the field
     * is renamed.
     */
    @SerializedName("quitGameConfirmRecommand")
    public boolean quitGameConfirmRecommend = true;

    /**
     * Empty string rather than null when the key is absent.
     */
    @SerializedName("quitGameConfirmTip")
    public String quitGameConfirmTip = "";

    @SerializedName("rewarded")
    public boolean rewarded = true;

    /**
     * 是否显示vip标识
     */
    @SerializedName("showVip")
    public boolean showVip = false;

    /**
     * 激励广告位置
     * */
    @SerializedName("rv_ad_p")
    public int rewardVideoAdPosition = -1;

    /**
     * Like rewardVideoAdPosition, the banner and exit positions default to -1 when their keys are
     * absent; this class gives the value no meaning beyond returning it from the getters.
     */
    @SerializedName("bn_ad_p")
    public int bannerAdPosition = -1;

    @SerializedName("exi_ad_p")
    public int exitAdPosition = -1;

    @SerializedName("showBaoQuLogo")
    public boolean showBaoQuLogo = true;

    /**
     * 游戏菜单是否显示
     */
    @SerializedName("showGameMenu")
    public boolean showGameMenu = true;

    /**
     * h5Pay and showLogin default to true and showWhenLocked to false; the JSON keys mix
     * snake_case and camelCase, so each must be copied exactly.
     */
    @SerializedName("h5_pay")
    public boolean h5Pay = true;

    @SerializedName("show_login")
    public boolean showLogin = true;

    @SerializedName("showWhenLocked")
    public boolean showWhenLocked = false;

    /**
     * Each getter returns its public field directly, so it reports whatever was last written
     * through a field, a setter or Gson.
     */
    public boolean isShowWhenLocked() {
        return showWhenLocked;
    }


    public boolean isH5Pay() {
        return h5Pay;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppHost() {
        return appHost;
    }

    public boolean isDefaultGameList() {
        return defaultGameList;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public TtAdConfig getTtInfo() {
        return ttInfo;
    }

    public GdtAdConfig getGdtInfo() {
        return gdtInfo;
    }

    public GameListAdConfig getGameListAd() {
        return gameListAd;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public boolean isQuitGameConfirmFlag() {
        return quitGameConfirmFlag;
    }

    public boolean isQuitGameConfirmRecommend() {
        return quitGameConfirmRecommend;
    }

    public String getQuitGameConfirmTip() {
        return quitGameConfirmTip;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public boolean isShowVip() {
        return showVip;
    }

    /**
     * Returns -1 when rv_ad_p was absent from the JSON and no code has assigned the field.
     */
    public int getRewardVideoAdPosition() {
        return rewardVideoAdPosition;
    }

    public int getBannerAdPosition() {
        return bannerAdPosition;
    }

    public int getExitAdPosition() {
        return exitAdPosition;
    }

    public boolean isShowBaoQuLogo() {
        return showBaoQuLogo;
    }

    public boolean isShowGameMenu() {
        return showGameMenu;
    }

    public boolean isShowLogin() {
        return showLogin;
    }

    public void setAppHost(String appHost) {
        if (TextUtils.isEmpty(appHost) || !URLUtil.isHttpsUrl(appHost)) {
            throw new IllegalArgumentException("Illegal AppHost:" + appHost);
        }
        this.appHost = appHost;
    }

    /**
     * Unlike setAppHost, stores the value without any check.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setQuitGameConfirmRecommend(boolean quitGameConfirmRecommend) {
        this.quitGameConfirmRecommend = quitGameConfirmRecommend;
    }

    public void setQuitGameConfirmFlag(boolean quitGameConfirmFlag) {
        this.quitGameConfirmFlag = quitGameConfirmFlag;
    }

    /**
     * Replaces the whole account section; fields of the old AccountInfo are not carried over.
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setTtInfo(TtAdConfig ttInfo) {
        this.ttInfo = ttInfo;
    }

    /**
     * Account section: userId defaults to 0, and token and gameToken default to empty strings when
     * absent.
     */
    public static final class AccountInfo {
        @SerializedName("uid")
        public long userId = 0;

        @SerializedName("token")
        public String token = "";

        @SerializedName("gameToken")
        public String gameToken = "";
    }

    public static final class ExpressConfig {
        public int getAdWidth(){
            throw null;
        }

        public int getAdHeight(){
            throw null;
        }
    }

    /**
     * Switches for three game lists, each defaulting to true, plus an integer setting that
     * defaults to 3.
     */
    public static final class GameListAdConfig {
        @SerializedName("hot_game_list_ad_show")
        public boolean hotGameListAdShow = true;
        @SerializedName("new_game_list_ad_show")
        public boolean newGameListAdShow = true;
        @SerializedName("more_game_list_ad_show")
        public boolean moreGameListAdShow = true;
        /**
         * The JSON key ends in "internal" and the field matches it; keep both when renaming so
         * existing data still maps.
         */
        @SerializedName("more_game_list_ad_internal")
        public int moreGameListAdInternal = 3;

        public boolean isHotGameListAdShow() {
            return hotGameListAdShow;
        }

        public boolean isNewGameListAdShow() {
            return newGameListAdShow;
        }

        public boolean isMoreGameListAdShow() {
            return moreGameListAdShow;
        }

        public int getMoreGameListAdInternal() {
            return moreGameListAdInternal;
        }
    }

    /**
     * Every id defaults to the empty string, so an absent key yields "" rather than null from its
     * getter.
     */
    public static final class GdtAdConfig {
        @SerializedName("app_id")
        public String appId = "";
        @SerializedName("reward_video_id")
        public String rewardVideoId = "";
        @SerializedName("banner_id")
        public String bannerId = "";
        @SerializedName("inter_id")
        public String interId = "";
        @SerializedName("game_load_inter_id")
        public String gameLoadInterId = "";
        @SerializedName("play_game_inter_id")
        public String playGameInterId = "";

        public String getAppId() {
            return appId;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getInterId() {
            return interId;
        }

        public String getGameLoadInterId() {
            return gameLoadInterId;
        }

        public String getPlayGameInterId() {
            return playGameInterId;
        }
    }

    /**
     * The String ids default to "", but the four ExpressConfig fields have no initializer and stay
     * null unless their keys are present, so callers of the ExpressConfig getters must handle
     * null.
     */
    public static final class TtAdConfig {
        @SerializedName("reward_video_id")
        public String rewardVideoId = "";
        @SerializedName("banner_id")
        public String bannerId = "";
        @SerializedName("inter_id")
        public String interId = "";
        @SerializedName("inter_end_id")
        public String interEndId = "";
        @SerializedName("full_video_id")
        public String fullVideoId = "";
        @SerializedName("native_banner_id")
        public String nativeBannerId = "";
        @SerializedName("game_end_feed_ad_id")
        public String gameEndFeedAdId = "";
        @SerializedName("game_end_express_feed_ad_id")
        public String gameEndExpressFeedAdId = "";
        @SerializedName("gamelist_express_feed_id")
        public String gamelistExpressFeedId = "";
        @SerializedName("gameload_exadid")
        public String gameloadExadid = "";
        @SerializedName("gamelist_express_interaction_id")
        public String gamelistExpressInteractionId = "";
        @SerializedName("gamelist_feed_id")
        public String gamelistFeedId = "";
        @SerializedName("loading_native_id")
        public String loadingNativeId = "";

        /**
         * Left null when express_banner_config is missing from the JSON.
         */
        @SerializedName("express_banner_config")
        public ExpressConfig expressBannerConfig;

        @SerializedName("game_list_express_feed_config")
        public ExpressConfig gameListExpressFeedConfig; //游戏列表信息流配置
        @SerializedName("game_quit_express_feed_config")
        public ExpressConfig gameQuitExpressFeedConfig; //退出弹框信息流配置
        @SerializedName("express_banner_id")
        public String expressBannerId = "";
        @SerializedName("express_interaction_config")
        public ExpressConfig expressInteractionConfig; //模板插屏配置
        @SerializedName("express_interaction_id")
        public String expressInteractionId = ""; //模板插屏

        public String getGamelistExpressInteractionId() {
            return gamelistExpressInteractionId;
        }

        public ExpressConfig getGameListExpressFeedConfig() {
            return gameListExpressFeedConfig;
        }

        public ExpressConfig getGameQuitExpressFeedConfig() {
            return gameQuitExpressFeedConfig;
        }

        public String getExpressBannerId() {
            return expressBannerId;
        }

        public ExpressConfig getExpressBannerConfig() {
            return expressBannerConfig;
        }

        public ExpressConfig getExpressInteractionConfig() {
            return expressInteractionConfig;
        }

        public String getExpressInteractionId() {
            return expressInteractionId;
        }

        public String getGamelistExpressFeedId() {
            return gamelistExpressFeedId;
        }

        public String getGamelistFeedId() {
            return gamelistFeedId;
        }

        public String getGameloadExadid() {
            return gameloadExadid;
        }

        public String getGameEndFeedAdId() {
            return gameEndFeedAdId;
        }

        public String getGameEndExpressFeedAdId() {
            return gameEndExpressFeedAdId;
        }

        /**
         * Only some ids have setters; the rest change only through Gson or direct writes to the
         * public fields.
         */
        public void setGamelistExpressFeedId(String gamelistExpressFeedId) {
            this.gamelistExpressFeedId = gamelistExpressFeedId;
        }

        public String getLoadingNativeId() {
            return loadingNativeId;
        }

        public String getNativeBannerId() {
            return nativeBannerId;
        }

        public void setGameEndExpressFeedAdId(String gameEndExpressFeedAdId) {
            this.gameEndExpressFeedAdId = gameEndExpressFeedAdId;
        }

        public void setExpressBannerId(String expressBannerId) {
            this.expressBannerId = expressBannerId;
        }

        public void setExpressInteractionId(String expressInteractionId) {
            this.expressInteractionId = expressInteractionId;
        }
        public void setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
        }

        public void setFullVideoId(String fullVideoId) {
            this.fullVideoId = fullVideoId;
        }

        public void setGameloadExadid(String gameloadExadid) {
            this.gameloadExadid = gameloadExadid;
        }
        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public String getInterId() {
            return interId;
        }

        public String getFullVideoId() {
            return fullVideoId;
        }

    }
}

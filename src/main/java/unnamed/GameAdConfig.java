/*
 * Static getters that read ad ids and switches from AdConfigHolder.appConfig on every call and
 * keep no copy, so a replaced config is seen at once. They require appConfig and its sections to
 * be non-null.
 */
package unnamed;

/**
 * The Toutiao feed-ad ids and the game-list ad switches of the SDK's app info.
 */
public class GameAdConfig {
    /** Template (express) feed ad shown when a game ends. */
    public static String getTemplateFeedCodeId() {
        return AdConfigHolder.appConfig.getTtInfo().getGameEndExpressFeedAdId();
    }

    /** Native feed ad shown when a game ends. */
    public static String getNativeFeedCodeId() {
        return AdConfigHolder.appConfig.getTtInfo().getGameEndFeedAdId();
    }

    /** Native feed ad between the games of the list. */
    public static String getFeedAdId() {
        return AdConfigHolder.appConfig.getTtInfo().getGamelistFeedId();
    }

    /** Template feed ad between the games of the list. */
    public static String getExpressFeedAdId() {
        return AdConfigHolder.appConfig.getTtInfo().getGamelistExpressFeedId();
    }

    /**
     * Alias of getFeedAdId; getGameListBannerId below likewise returns the template feed id.
     */
    public static String getGameListFeedId() {
        return getFeedAdId();
    }

    public static String getGameListBannerId() {
        return getExpressFeedAdId();
    }

    public static boolean isHotGameListAdOpen() {
        return AdConfigHolder.appConfig.getGameListAd().isHotGameListAdShow();
    }

    public static boolean isNewGameListAdOpen() {
        return AdConfigHolder.appConfig.getGameListAd().isNewGameListAdShow();
    }

    public static boolean isMoreGameListAdOpen() {
        return AdConfigHolder.appConfig.getGameListAd().isMoreGameListAdShow();
    }

    public static int getMoreGameListAdInterval() {
        // The value comes from getMoreGameListAdInternal and is returned unchanged; its unit is
        // not defined here.
        return AdConfigHolder.appConfig.getGameListAd().getMoreGameListAdInternal();
    }
}

// Stand-in for the cmgame H5 mini-game SDK's static facade (not served by any registry), under the name the app's code gives it; it sits with the app's classes as it takes the app's StringCallback.
package unnamed;

/**
 * Holds the app's game callbacks. The stand-in SDK knows no games of its own (the app never
 * initialises the SDK), so hasGame answers false and startGame opens nothing.
 */
public class AdConfigHolder {
    /**
     * These are process-wide callback slots, one of each kind. A later set replaces the earlier
     * callback and a remove clears it to null, so readers must check for null.
     */
    public static GameExitListener gameExitCallback;
    public static GameAccountListener gameAccountCallback;
    public static GameAdListener gameAdCallback;
    public static GamePlayListener gamePlayCallback;
    public static StringCallback stringCallback;
    public static TouchableView touchableView;

    public static void setGameExitCallback(GameExitListener callback) {
        gameExitCallback = callback;
    }

    public static void removeGameExitCallback() {
        gameExitCallback = null;
    }

    public static void setGameAccountCallback(GameAccountListener callback) {
        gameAccountCallback = callback;
    }

    public static void removeGameAccountCallback() {
        gameAccountCallback = null;
    }

    public static void setGameAdCallback(GameAdListener callback) {
        gameAdCallback = callback;
    }

    public static void removeGameAdCallback() {
        gameAdCallback = null;
    }

    public static void setGamePlayCallback(GamePlayListener callback) {
        gamePlayCallback = callback;
    }

    public static void removeGamePlayCallback() {
        gamePlayCallback = null;
    }

    public static void setStringCallback(StringCallback callback) {
        stringCallback = callback;
    }

    public static void setTouchableView(TouchableView view) {
        touchableView = view;
    }

    /**
     * Always returns false, whatever id is asked; startGame below likewise does nothing for any
     * id.
     */
    public static boolean hasGame(String gameId) {
        return false;
    }

    public static void startGame(String gameId) {
    }

    /** The stand-in SDK carries no version of its own. */
    public static String getSdkVersion() {
        return "";
    }

    /** The SDK's remote config; the stand-in has none to load. */
    public static void load() {
    }

    /** The SDK's app info (ad ids, list-ad switches): its defaults until an ad config is loaded. */
    public static volatile AppConfig appConfig = new AppConfig();
    /**
     * A single shared instance, used for getGdtAdConfig; it holds no state of its own.
     */
    private static final AdConfigHolder instance = new AdConfigHolder();

    public static void setAppConfig(AppConfig config) {
        // A null config is ignored, so appConfig is never null and the id getters can read it
        // without checks. Because the field is volatile, other threads see the swap at once.
        if (config != null) {
            appConfig = config;
        }
    }

    public static AdConfigHolder getInstance() {
        return instance;
    }

    /**
     * Wraps the GDT info of the appConfig current at this call. A later setAppConfig does not
     * change a GdtPositions built before it, so fetch a new one to read a newer config.
     */
    public GdtPositions getGdtAdConfig() {
        return new GdtPositions(appConfig.getGdtInfo());
    }

    /** The GDT ids of the app info, under the names the GDT game ad reads them by. */
    public static final class GdtPositions {
        private final AppConfig.GdtAdConfig ids;

        public GdtPositions(AppConfig.GdtAdConfig ids) {
            this.ids = ids;
        }

        public String getAppId() {
            return ids.getAppId();
        }

        /**
         * The names map as follows: the reward position reads the reward video id, banner reads
         * the banner id, interaction reads the interstitial id, and the app id reads the app id.
         */
        public String getRewardPosId() {
            return ids.getRewardVideoId();
        }

        public String getBannerPosId() {
            return ids.getBannerId();
        }

        public String getInteractionPosId() {
            return ids.getInterId();
        }

        /** The app info holds no GDT feed position. */
        public String getNativePosId() {
            return "";
        }
    }
}

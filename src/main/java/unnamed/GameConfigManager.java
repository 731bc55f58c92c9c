/*
 * Static entry point for the game SDK's network requests. It holds endpoint URLs built from
 * AppContextHolder's base URL, builds the scene request JSON by hand, and passes each fetch to
 * ErrorReporter.execute as a task. loaded and enabled are plain static flags changed through
 * setLoaded and setEnabled. startInit creates a two-count latch before starting InitTask, so
 * getInitLatch returns null until the first call.
 */
package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class GameConfigManager {
    /**
     * These URLs are computed once when the class is initialised; a later change to the base URL
     * is not picked up.
     */
    public static final String gameInfoUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/config/get_game_info";
    public static final String style3TabsUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/config/get_style3_tabs";
    public static final String supportUrl = AppContextHolder.getBaseUrl() + "/xyx_sdk/config/support";

    public static boolean loaded = false;
    public static boolean enabled = false;

    /**
     * Replaced with a new two-count latch on each startInit call.
     */
    public static CountDownLatch initLatch;

    public static String getGameInfoUrl() { return gameInfoUrl; }
    public static String getStyle3TabsUrl() { return style3TabsUrl; }
    public static String getSupportUrl() { return supportUrl; }

    /**
     * The body is built by concatenating strings, so scene must not contain quotes or backslashes.
     * An example result is
     * {"common":{…},"scene":"home","scene_params":{"last_played_game":"g1"},"count":8,"x":"…"},
     * where scene_params and its trailing comma appear only when lastPlayedGame is non-empty.
     */
    public static String buildSceneRequest(String scene, String lastPlayedGame) {
        StringBuilder builder = new StringBuilder();

        builder.append("{\"common\":" + new CommonParams().toJson() + ",");
        builder.append("\"scene\":\"" + scene + "\",");

        if (!TextUtils.isEmpty(lastPlayedGame)) {
            JsonObject params = new JsonObject();
            params.addProperty("last_played_game", lastPlayedGame);
            // The game id goes through Gson's JsonObject, so unlike scene it is escaped.
            builder.append("\"scene_params\":" + params.toString() + ",");
        }

        builder.append("\"count\":8,");
        builder.append("\"x\":\"" + DeviceUtils.encode(AppContextHolder.getClientInfo()) + "\"}");

        return builder.toString();
    }

    public static void loadGameInfo() { ErrorReporter.execute(new LoadGameInfoTask()); }
    /**
     * reloadGameInfo simply calls loadGameInfo again, and reloadAll reloads only the style3 tabs.
     */
    public static void reloadGameInfo() { loadGameInfo(); }
    public static void loadStyle3Tabs() { ErrorReporter.execute(new LoadStyle3TabsTask()); }
    public static void reloadAll() { loadStyle3Tabs(); }

    public static CountDownLatch getInitLatch() { return initLatch; }
    public static boolean isLoaded() { return loaded; }
    public static boolean isEnabled() { return enabled; }

    public static void startInit(boolean isModuleEnabled) {
        // Threads waiting on this latch continue only after two countDown calls.
        initLatch = new CountDownLatch(2);
        ErrorReporter.execute(new InitTask(isModuleEnabled));
    }

    public static String buildSceneParams(String scene, String lastPlayedGame) {
        return buildSceneRequest(scene, lastPlayedGame);
    }

    /**
     * Each setter returns the value it stored.
     */
    public static boolean setLoaded(boolean value) { loaded = value; return value; }
    public static boolean setEnabled(boolean value) { enabled = value; return value; }

    public static void reportPlayTime(String sessionId, String gameId) {
        // When reporting is turned off, only a log line is written.
        if (!AppContextHolder.isPlayTimeReportEnabled()) {
            LogUtils.logInfo("gamesdk_GameData", "reportTotalPlayTime => Ignore for setting");
        } else {
            ErrorReporter.execute(new PlayTimeReporter(sessionId, gameId));
        }
    }

    public static void loadAdConfig(String gameId, boolean isLoggedIn) {
        // A logged-in user gets the shared default config path; otherwise the path is built from
        // gameId.
        String url = isLoggedIn ?
                "https://config.example/gamesdk/default/cmgamesdk_ad_config.json" :
                "https://config.example/gamesdk/" + gameId + "/cmgamesdk_ad_config.json";
        ErrorReporter.execute(new LoadAdConfigTask(url));
    }

    public static void loadRecommendData(String sceneId, String gameId) {
        // A non-empty gameId takes priority over sceneId as the cache key.
        List<CmRelatedGameBean> cached = !TextUtils.isEmpty(gameId) ?
                GameCacheManager.getRelatedGames(gameId) :
                GameCacheManager.getRelatedGames(sceneId);

        // If related games are cached, no request is made; at most a debug line is logged when
        // write logging is on.
        if (cached != null && cached.size() > 0) {
            if (SwitchStore.isWriteLogEnabled()) {
                LogUtils.debug("gamesdk_GameDataRequest", "getGameRecommendRelatedData scene: " + sceneId + " gameId: " + gameId);
            }
        } else {
            ErrorReporter.execute(new LoadRecommendTask(sceneId, gameId));
        }
    }

    public static void fetchSupportConfig() {
        // supportUrl comes from the base URL, so the request only goes ahead when that produced a
        // non-empty http or https address.
        if (!TextUtils.isEmpty(supportUrl) && (supportUrl.startsWith("http:") || supportUrl.startsWith("https:"))) {
            ErrorReporter.execute(new LoadSupportTask());
        } else {
            LogUtils.logWarn("gamesdk_GameDataRequest", "getConfigSupport error and url: " + supportUrl);
        }
    }

    public static void loadSceneData(String scene, int sceneId) {
        ErrorReporter.execute(new LoadSceneTask(scene, sceneId));
    }
}

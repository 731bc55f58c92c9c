/*
 * A named task that posts scene params to the fixed scene-games URL and stores the parsed
 * CmRelatedGameBean list in GameCacheManager. run keys the result by the game id when one is
 * given, else by the scene id. LoadSceneTask also calls fetch, with the scene as key. A failure or
 * parse error is logged and leaves the cache untouched.
 */
package unnamed;

import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Asks for the games recommended in a scene (after the given game, when there is one) and keeps
 * them by game id, else by scene.
 */
public final class LoadRecommendTask implements ErrorReporter.RunnableTask {
    /**
     * Built once when the class loads, from the base URL AppContextHolder gives at that moment; a
     * base URL set later does not change it.
     */
    public static final String SCENE_URL = AppContextHolder.getBaseUrl() + "/xyx_sdk/config/get_scene_games";

    public final String sceneId;
    public final String gameId;

    public LoadRecommendTask(String sceneId, String gameId) {
        this.sceneId = sceneId;
        this.gameId = gameId;
    }

    @Override
    public String getTaskName() {
        return "loadRecommend";
    }

    @Override
    public void run() {
        // Example: scene "s" with game "g" caches under "g"; with a null or empty game id the same
        // request caches under "s".
        fetch(sceneId, gameId, gameId != null && !gameId.isEmpty() ? gameId : sceneId);
    }

    /** Posts the scene request; the games of the answer's "data" array are kept under cacheKey. */
    public static void fetch(String scene, String lastPlayedGame, final String cacheKey) {
        String body = GameConfigManager.buildSceneParams(scene, lastPlayedGame);
        HttpUtil.post(SCENE_URL, RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, body), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A missing or non-array "data" yields null, and the loop then stores an empty
                    // list under the key.
                    JSONArray data = new JSONObject(result).optJSONArray("data");
                    List<CmRelatedGameBean> games = new ArrayList<>();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        // Each element is turned back into text and parsed with a new Gson; one
                        // element that fails to parse sends the whole answer to the catch, so
                        // nothing is cached.
                        games.add(new Gson().fromJson(data.get(i).toString(), CmRelatedGameBean.class));
                    }
                    GameCacheManager.putRelatedGames(cacheKey, games);
                } catch (Exception e) {
                    LogUtils.error("gamesdk_GameDataRequest", "bad scene games for " + cacheKey, e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("gamesdk_GameDataRequest", "load scene games failed for " + cacheKey, e);
            }
        });
    }
}

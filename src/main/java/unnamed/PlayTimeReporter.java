/*
 * Task that posts one game's play-time data as JSON to the report endpoint, along with a common
 * block of login token, user id, Android id and app id. The response goes to
 * PlayTimeReportCallback.
 */
package unnamed;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 上报游戏时长数据
 */
public final class PlayTimeReporter implements ErrorReporter.RunnableTask {
    public final String gameId;
    public final String gameData;

    public PlayTimeReporter(String gameId, String gameData) {
        this.gameId = gameId;
        this.gameData = gameData;
    }

    @Override
    public String getTaskName() {
        return "reportTotalPlayTime";
    }

    @Override
    public void run() {
        try {
            JSONObject params = new JSONObject();
            JSONObject commonObj = new JSONObject();

            commonObj.put("token", LoginManager.getInstance().getToken());
            commonObj.put("uid", String.valueOf(AppContext.getUid()));
            commonObj.put("device_id", DeviceUtils.getAndroidId(AppContext.getAppContext()));
            commonObj.put("app_id", AppContext.getAppId());
            params.put("common", commonObj);
            params.put("game_id", gameId);
            // gameData must be a JSON object string; otherwise the JSONException is caught and
            // logged, and no request is made.
            params.put("game_data", new JSONObject(gameData));

            HttpUtil.post("https://game-api.example/xyxjili/gamedata/report",
                    RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, params.toString()),
                    new PlayTimeReportCallback(this));
        } catch (Exception e) {
            LogUtils.error("gamesdk_GameData", "reportTotalPlayTime error", e);
        }
    }
}

/*
 * Posts the common request params, wrapped as {"common": ...}, to the game info URL and saves a
 * non-empty answer to a data file. fetchAndSave is also used by LoadStyle3TabsTask. Each request
 * counts the shared init latch down exactly once, on success and on failure alike, so anything
 * waiting on the latch is not left blocked by a failed request.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import okhttp3.RequestBody;

/**
 * Downloads the SDK's game list and saves it where GameDataLoader reads it; counts down the init
 * latch when the request ends, whatever its outcome.
 */
public final class LoadGameInfoTask implements ErrorReporter.RunnableTask {
    public static final String FILE_NAME = "cmgamenetinfo.json";

    @Override
    public String getTaskName() {
        return "loadGameInfo";
    }

    @Override
    public void run() {
        fetchAndSave(GameConfigManager.getGameInfoUrl(), FILE_NAME);
    }

    /** Posts the common params to url and saves a non-empty answer under fileName. */
    public static void fetchAndSave(String url, final String fileName) {
        // Example: if toJson gives {"a":1}, the posted text is {"common":{"a":1}}.
        String body = "{\"common\":" + new CommonParams().toJson() + "}";
        HttpUtil.post(url, RequestBody.create(HttpUtil.JSON_MEDIA_TYPE, body), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty answer is not saved, leaving any earlier file in place, but the
                // latch is still counted down.
                if (result != null && !result.isEmpty()) {
                    GameCacheManager.saveDataFile(fileName, result);
                }
                countDownInit();
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("gamesdk_GameDataRequest", "load " + fileName + " failed", e);
                countDownInit();
            }
        });
    }

    public static void countDownInit() {
        // With no latch set, nothing waits, so the count-down is skipped.
        CountDownLatch latch = GameConfigManager.getInitLatch();
        if (latch != null) {
            latch.countDown();
        }
    }
}

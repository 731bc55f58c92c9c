/*
 * A named task that GETs the ad config from url, parses the answer with Gson into AppConfig and
 * hands it to AdConfigHolder.setAppConfig. A request failure or a parse error is only logged, so
 * setAppConfig is not called and whatever config was held before stays.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Downloads the SDK's ad config (ad ids and list-ad switches) and makes it the one the ads read.
 */
public final class LoadAdConfigTask implements ErrorReporter.RunnableTask {
    public final String url;

    public LoadAdConfigTask(String url) {
        this.url = url;
    }

    @Override
    public String getTaskName() {
        return "loadAdConfig";
    }

    @Override
    public void run() {
        HttpUtil.get(url, null, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Gson returns null for an empty body, and that null is passed on to
                    // setAppConfig as the config.
                    AdConfigHolder.setAppConfig(new Gson().fromJson(result, AppConfig.class));
                } catch (JsonParseException e) {
                    LogUtils.error("gamesdk_GameDataRequest", "bad ad config from " + url, e);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("gamesdk_GameDataRequest", "load ad config failed: " + url, e);
            }
        });
    }
}

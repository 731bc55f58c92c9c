/*
 * A named task that GETs the support config URL and stores the raw answer text under
 * sp_sdk_config_support through SwitchStore; a failure is only logged and leaves the stored value
 * unchanged.
 */
package unnamed;

/**
 * Downloads the SDK's support config and keeps the answer in the SDK store.
 */
public final class LoadSupportTask implements ErrorReporter.RunnableTask {
    public static final String KEY_SUPPORT_CONFIG = "sp_sdk_config_support";

    @Override
    public String getTaskName() {
        return "loadSupport";
    }

    @Override
    public void run() {
        HttpUtil.get(GameConfigManager.getSupportUrl(), null, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The text is stored unparsed and unchecked, so an empty body replaces the earlier
                // value.
                SwitchStore.putString(KEY_SUPPORT_CONFIG, result);
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("gamesdk_GameDataRequest", "getConfigSupport failed", e);
            }
        });
    }
}

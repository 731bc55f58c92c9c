/*
 * Loads the cloud config JSON from the copy saved under CACHE_KEY or from CONFIG_URL. It parses
 * the JSON into a map from integer keys to named lists of for_ and hands the map to AbTestStore.
 * One shared instance keeps the listeners and the loaded flag. Every successful parse notifies all
 * listeners with the group count and whether the config came from the server. Only a server answer
 * that parses is saved as the new copy, so a bad response never overwrites a good one.
 */
package unnamed;

import com.cmcm.cmgame.config.info.for_;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game SDK's cloud config: its A/B-test sections, loaded from the last saved copy or from the
 * server. Listeners hear how many groups a load brought and whether it came from the server.
 */
public class ConfigManager {
    /**
     * Built once when the class loads, from whatever base URL AppContextHolder gives at that
     * moment.
     */
    public static final String CONFIG_URL = AppContextHolder.getBaseUrl() + "/xyx_sdk/config/cloud_config";
    public static final String CACHE_KEY = "cloudcfg_cache";

    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Copy-on-write, so listeners can be added while a load is iterating over them.
     */
    private final List<EventFilter> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean loaded;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void addListener(EventFilter listener) {
        // Duplicates and null are skipped, so requestLoad can be called again with the same
        // listener.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadFromCache() {
        // An empty saved string means nothing was saved; no parse happens and no listener is
        // called.
        String cached = SwitchStore.getString(CACHE_KEY, "");
        if (!cached.isEmpty()) {
            apply(cached, false);
        }
    }

    public void requestLoad(EventFilter listener) {
        addListener(listener);
        reload();
    }

    /** Asks the server for the config; a good answer replaces the saved copy. */
    public void reload() {
        HttpUtil.get(CONFIG_URL, null, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (apply(result, true)) {
                    SwitchStore.putString(CACHE_KEY, result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtils.error("CloudConfig", "load failed", e);
            }
        });
    }

    private boolean apply(String json, boolean fromRemote) {
        ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>> map;
        try {
            map = new Gson().fromJson(json,
                    new TypeToken<ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>>>() { }.getType());
        } catch (JsonParseException e) {
            LogUtils.error("CloudConfig", "bad config", e);
            return false;
        }
        // Gson returns null for empty input instead of throwing, so this case is checked
        // separately.
        if (map == null) {
            return false;
        }
        AbTestStore.getInstance().setConfigMap(map);
        loaded = true;
        for (EventFilter listener : listeners) {
            listener.accept(map.size(), fromRemote);
        }
        return true;
    }
}

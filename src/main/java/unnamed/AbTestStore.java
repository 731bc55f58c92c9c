/*
 * Keeps one process-wide map of A/B-test sections, from group number to section name to that
 * section's list of entries. setConfigMap swaps the whole map at once. The field is volatile so
 * other threads see the new map, and it is null until first set.
 */
package unnamed;

import com.cmcm.cmgame.config.info.for_;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The A/B-test sections of the cloud config, by config group and section name.
 */
public class AbTestStore {
    private static final AbTestStore INSTANCE = new AbTestStore();

    private volatile ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>> configMap;

    public static AbTestStore getInstance() {
        return INSTANCE;
    }

    public ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<for_>>> configMap) {
        this.configMap = configMap;
    }
}

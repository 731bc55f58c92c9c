/*
 * Holds one shared settings JSON object, empty until filled, and getSettings hands out that same
 * object under the class lock.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The downloader's switches, as the settings JSON the host hands in (empty until then).
 */
public class DownloadSettings {
    private static JSONObject settings = new JSONObject();

    public static synchronized JSONObject getSettings() {
        return settings;
    }

}

/*
 * Implementations supply a URL string and accept a JSONObject in handleJson.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResponder {
    String getUrl();
    void handleJson(JSONObject object);
}

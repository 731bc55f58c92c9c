/*
 * Writes a string into a JSONObject only when it is non-empty. A null or empty value leaves the
 * key absent, or keeps whatever the object already held under it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the device-info collectors.
 */
public class JsonUtils {
    /** Puts value under key unless the value is empty. */
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}

/*
 * Base of a device-info collector: a subclass writes its field into the shared JSONObject in
 * collect and returns whether anything was written. An org.json JSONException passes on to the
 * caller.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One piece of device information a report collects: collect writes it into the report's JSON and
 * says whether it did. The two flags are kept as the collector was made with them.
 */
public abstract class BaseDeviceInfoCollector {
    public final boolean enabled;
    public final boolean needsPermission;

    public BaseDeviceInfoCollector(boolean enabled, boolean needsPermission) {
        this.enabled = enabled;
        this.needsPermission = needsPermission;
    }

    public abstract boolean collect(JSONObject json) throws JSONException;
}

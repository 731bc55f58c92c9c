package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "common" block the game SDK's JSON requests carry: who asks, from which app and device.
 */
public class CommonParams {

    public JSONObject build() {
        JSONObject common = new JSONObject();
        try {
            common.put("uid", String.valueOf(AppContextHolder.getUid()));
            common.put("app_id", AppContextHolder.getAppId());
            common.put("device_id", DeviceUtils.getAndroidId(AppContextHolder.getAppContext()));
            common.put("channel", AppContextHolder.getChannel());
            common.put("sdk_ver", AdConfigHolder.getSdkVersion());
        } catch (JSONException e) {
            LogUtils.error("CommonParams", "build failed", e);
        }
        return common;
    }

    public String toJson() {
        return build().toString();
    }
}

/*
 * Device-info collector that writes the SIM's country ISO code from TelephonyManager into the JSON
 * object under "sim_region". It reports success in every case.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SimRegionCollector extends BaseDeviceInfoCollector {
    public final Context context;

    public SimRegionCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        String region = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        JsonUtils.put(json, "sim_region", region);
        return true;
    }
}

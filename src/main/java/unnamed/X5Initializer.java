/*
 * Enables the speedy class loader setting through QbSdk.initTbsSettings, then starts X5
 * environment setup with the application context, reporting to an X5InitCallback.
 */
package unnamed;

import com.garrilix.yundong.Utils.AppApplication;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class X5Initializer {
    public static void initX5() {
        X5InitCallback preInitCallback = new X5InitCallback();
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(AppApplication.appContext, preInitCallback);
    }
}

// Stand-in for the GDT (Tencent) ad SDK, not served by any registry: a native (self-rendered) ad.
package com.qq.e.ads.nativ;

import java.util.HashMap;
import java.util.Map;

public interface NativeUnifiedADData {

    /** Extra values the SDK shares about the last ad event, such as "clickUrl". */
    Map<String, Object> ext = new HashMap<>();

    boolean isAppAd();

    int getAppStatus();

    int getProgress();
}

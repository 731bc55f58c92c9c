// Stand-in for the Pangle SDK's crash-report module (not served by any registry): its network-type enum,
// which the app's NetworkUtils4 fills from Android's ConnectivityManager.
package com.bytedance.tea.crash.upload.b;

public enum b_2 {
    NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G
}

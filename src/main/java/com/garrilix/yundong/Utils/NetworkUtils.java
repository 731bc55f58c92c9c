/*
 * Turns the integer code that NetworkUtils3 returns for the application context into a
 * NetworkType: 0 means no network, 2 means Wi-Fi, and every other code counts as mobile.
 */
package com.garrilix.yundong.Utils;

import unnamed.NetworkUtils3;

/**
 * The kind of the active network, from NetworkUtils3's reading of the ConnectivityManager.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_NO,
        NETWORK_WIFI,
        NETWORK_MOBILE
    }

    public static NetworkType getNetworkType() {
        int type = NetworkUtils3.getNetworkType(AppApplication.getAppContext());
        if (type == 0) {
            return NetworkType.NETWORK_NO;
        }
        return type == 2 ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE;
    }
}

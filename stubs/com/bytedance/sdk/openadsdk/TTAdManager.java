// Stand-in for the Pangle ad SDK (not served by any registry): hands out ad loaders; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTGlobalAppDownloadController downloadController = new TTGlobalAppDownloadController();

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    public String getSDKVersion() {
        // This is fixed text; the real SDK returns its version string.
        return "stand-in";
    }

    public TTGlobalAppDownloadController getGlobalAppDownloadController(Context context) {
        return downloadController;
    }
}

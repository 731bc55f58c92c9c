// Stand-in for the Pangle ad SDK (not served by any registry): the constants the app compares with.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;

    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;

    // The app also compares getImageMode() with the plain numbers 2, 3, 4, 5 and 16.
    int IMAGE_MODE_SMALL_IMG = 2;
    int IMAGE_MODE_LARGE_IMG = 3;
    int IMAGE_MODE_GROUP_IMG = 4;
    int IMAGE_MODE_VIDEO = 5;
    int IMAGE_MODE_VERTICAL_IMG = 16;

    // The app also compares getInteractionType() with the plain number 4 for a download.
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int INTERACTION_TYPE_DIAL = 5;
}

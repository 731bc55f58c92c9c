/*
 * Decides once whether the com.qq.e ad SDK is usable and caches the answer in a static Boolean.
 * Null means the answer has not been worked out yet.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 是否有腾讯广告
 */

public class QqAdAvailability {

    public static Boolean available;

    public static boolean isAvailable() {
        if (available == null) {
            // All three ids must be empty to give false; if any one is set, the class check
            // decides.
            boolean noAdIds =
                    TextUtils.isEmpty(AdIdConfig.getTxAppId())
                            && TextUtils.isEmpty(AdIdConfig.getTxBannerId())
                            && TextUtils.isEmpty(AdIdConfig.getTxInterId());

            if (noAdIds) {
                available = false;
                return available;
            } else {
                Class bannerView = null;
                Class sdkClass = null;

                try {
                    bannerView = Class.forName("com.qq.e.ads.banner.BannerView");
                    // If the first lookup throws, the second is never tried and both stay null.
                    sdkClass = Class.forName("Nq");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Both classes must resolve, so a failed lookup caches false for later calls.
                available = (bannerView != null && sdkClass != null);
                return available;
            }
        }

        return available;
    }
}

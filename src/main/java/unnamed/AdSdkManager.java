/*
 * Holds process-wide initialization of the TTAdSdk. initSdk builds the config and initializes the
 * SDK once. getAdManager refuses to hand out the manager until that has happened, so callers must
 * run initSdk or ensureInit first.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {
  /**
   * Set only after TTAdSdk.init returns; from then on, later initSdk calls do nothing.
   */
  private static boolean mIsInit = false;

  public static TTAdManager getAdManager() {
    if (!mIsInit) {
      // Throws instead of returning a manager when an ad is requested before initSdk ran.
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  public static void initSdk(Context context) {
    if (!mIsInit) {
      TTAdSdk.init(context, buildConfig(context));
      mIsInit = true;
    }
  }

  public static void ensureInit(Context context) {
    initSdk(context);
  }

  /**
   * Direct downloads are allowed only on the Wi-Fi and 3G network states, and multi-process
   * support is enabled.
   */
  public static TTAdConfig buildConfig(Context context) {
    return new TTAdConfig.Builder()
        .appId(AdCodeIdUtils.getSdkAppId())
        .useTextureView(true)
        .appName("充电来钱")
        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
        .allowShowNotify(true)
        .allowShowPageWhenScreenLock(true)
        .debug(false)
        .directDownloadNetworkType(
            TTAdConstant.NETWORK_STATE_WIFI,
            TTAdConstant.NETWORK_STATE_3G)
        .supportMultiProcess(true)
        .build();
  }
}

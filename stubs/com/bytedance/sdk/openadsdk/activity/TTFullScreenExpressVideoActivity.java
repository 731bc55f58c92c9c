// Stand-in for the Pangle ad SDK (not served by any registry): the SDK's ad page, which the app only checks with instanceof.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

/**
 * Empty here; the real activity plays the ad.
 */
public class TTFullScreenExpressVideoActivity extends Activity {
}

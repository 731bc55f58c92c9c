// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): creates the handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    /** The older handle, handing on to the served WeChat open SDK's handle of the same app. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature));
    }
}

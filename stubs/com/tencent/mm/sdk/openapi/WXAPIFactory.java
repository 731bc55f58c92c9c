// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): creates the handle on WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn();
    }
}

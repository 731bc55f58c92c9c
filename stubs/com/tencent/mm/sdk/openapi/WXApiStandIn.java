// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): hands on to the open SDK.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelmsg.SendAuth;

final class WXApiStandIn implements IWXAPI {
    /** The extra in which WeChat names the kind of answer it puts in the intent. */
    static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";

    private final com.tencent.mm.opensdk.openapi.IWXAPI api;

    WXApiStandIn(com.tencent.mm.opensdk.openapi.IWXAPI api) {
        this.api = api;
    }

    @Override
    public boolean registerApp(String appId) {
        return api.registerApp(appId);
    }

    @Override
    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return api.getWXAppSupportAPI() > 0;
    }

    /** Reads a sign-in answer from the intent's extras, as WeChat puts them, and gives it to the handler. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // Only sign-in answers reach the handler, and onReq is never called; WeChat's own
        // handleIntent also hands on other answers and the requests WeChat sends.
        if (extras == null || extras.getInt(EXTRA_COMMAND_TYPE) != ConstantsAPI.COMMAND_SENDAUTH) {
            return false;
        }
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp answer = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp(extras);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = answer.errCode;
        resp.code = answer.code;
        resp.state = answer.state;
        handler.onResp(resp);
        return true;
    }
}

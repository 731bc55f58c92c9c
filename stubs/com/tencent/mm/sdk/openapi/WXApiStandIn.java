// Stand-in for the older WeChat SDK com.tencent.mm.sdk (sign-in service, not rebuilt): reads the opensdk answer.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;

final class WXApiStandIn implements IWXAPI {
    // The extra names that the com.tencent.mm.opensdk stand-in writes.
    static final String EXTRA_TYPE = "wxapi_stand_in_type";
    static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    static final String EXTRA_CODE = "wxapi_stand_in_code";
    static final String EXTRA_STATE = "wxapi_stand_in_state";
    static final String TYPE_AUTH = "auth";
    static final int ERR_OK = 0;

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !TYPE_AUTH.equals(intent.getStringExtra(EXTRA_TYPE))) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_OK);
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        handler.onResp(resp);
        return true;
    }
}

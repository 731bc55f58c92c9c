// Stand-in for the WeChat open SDK (sign-in service, not rebuilt): answers a sign-in at once via wxapi.WXEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

final class WXApiStandIn implements IWXAPI {
    // The same extra names are read by the stand-in of the older com.tencent.mm.sdk API.
    static final String EXTRA_TYPE = "wxapi_stand_in_type";
    static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    static final String EXTRA_CODE = "wxapi_stand_in_code";
    static final String EXTRA_STATE = "wxapi_stand_in_state";
    static final String TYPE_AUTH = "auth";
    static final int ERR_OK = 0;
    static final String ENTRY_SUFFIX = ".wxapi.WXEntryActivity";

    private final Context context;

    WXApiStandIn(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    /** A sign-in request is answered with a new code; other requests have nothing to open. */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendAuth.Req)) {
            return true;
        }
        final Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), entryActivity(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, TYPE_AUTH);
        intent.putExtra(EXTRA_ERR_CODE, ERR_OK);
        intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(intent);
            }
        });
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

    /** The declared activity whose class name ends in .wxapi.WXEntryActivity, else the one WeChat expects. */
    static String entryActivity(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name != null && activity.name.endsWith(ENTRY_SUFFIX)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the name below.
        }
        return packageName + ENTRY_SUFFIX;
    }
}

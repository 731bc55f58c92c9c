// Stand-in for the QQ open SDK (sign-in service, not rebuilt): a login is granted at once with a new openid and token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN_SECONDS = 30L * 24 * 60 * 60;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * activity and scope are ignored, while the QQ SDK uses them to open the QQ authorization
     * screen; the 0 returned tells nothing here.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        token.setOpenId(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        token.setAccessToken(UUID.randomUUID().toString().replace("-", "").toUpperCase(),
                String.valueOf(EXPIRES_IN_SECONDS));
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", token.getOpenId());
            response.put("access_token", token.getAccessToken());
            response.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }
}

// Stand-in for the QQ open SDK (sign-in service, not rebuilt): a profile of placeholder values made from the openid.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Nothing is fetched, unlike the QQ SDK, which asks its servers; the nickname comes from the
     * openid's first six characters.
     */
    public void getUserInfo(final IUiListener listener) {
        String openId = token.getOpenId() == null ? "" : token.getOpenId();
        final JSONObject response = new JSONObject();
        try {
            response.put("nickname", "QQ user " + openId.substring(0, Math.min(6, openId.length())));
            response.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}

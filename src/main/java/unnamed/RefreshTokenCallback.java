/*
 * Parses the refresh answer with Gson into a LoginInfoBean, saves its token through LoginManager
 * and stamps key_last_refresh_token with the current time. An answer without a token, or a network
 * failure, is sent as a RequestFailReport with request type 3.
 */
package unnamed;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.google.gson.Gson;

/**
 * Answer to the daily token refresh: keeps the new token and the day it was refreshed.
 */
public class RefreshTokenCallback implements HttpClient.HttpCallback {
    public final LoginManager manager;
    public final String requestBody;

    public RefreshTokenCallback(LoginManager manager, String requestBody) {
        this.manager = manager;
        this.requestBody = requestBody;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LoginInfoBean info = new Gson().fromJson(result, LoginInfoBean.class);
            // Any missing link or an empty token counts as no data: error type 2 is reported and
            // neither the token nor the refresh time changes.
            if (info == null || info.getUserInfo() == null || info.getUserInfo().getToken() == null
                    || info.getUserInfo().getToken().isEmpty()) {
                new RequestFailReport().report(3, 2, "请求到的数据为空", ApiUrls.refreshTokenUrl, "");
                return;
            }
            LoginManager.saveToken(manager, info.getUserInfo().getToken());
            // Written only after the token is saved, so the time marks the last refresh that
            // produced a token.
            SwitchStore.putLong("key_last_refresh_token", System.currentTimeMillis());
        } catch (RuntimeException e) {
            LogUtils.error("gamesdk_Request", "refresh token answer", e);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtils.error("gamesdk_Request", "refresh token failed", e);
        // Error type 1 marks a transport failure; String.valueOf turns a null message into the
        // text null.
        new RequestFailReport().report(3, 1, String.valueOf(e.getMessage()), ApiUrls.refreshTokenUrl, "");
    }
}

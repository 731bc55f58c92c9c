package unnamed;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.google.gson.Gson;

/**
 * Answer to the account-auth request (by restore payload): keeps the account, frees the login slot and tells the
 * caller whether it is now logged in.
 */
public class AuthLoginCallback implements HttpClient.HttpCallback {
    public final LoginManager manager;
    public final Callback2 callback;
    public final String requestBody;

    public AuthLoginCallback(LoginManager manager, Callback2 callback, String requestBody) {
        this.manager = manager;
        this.callback = callback;
        this.requestBody = requestBody;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LoginInfoBean info = new Gson().fromJson(result, LoginInfoBean.class);
            if (info != null) {
                manager.updateLoginInfo(info);
            } else {
                new RequestFailReport().report(2, 2, "请求到的数据为空", ApiUrls.authLoginUrl, "");
            }
        } catch (RuntimeException e) {
            LogUtils.error("gamesdk_Request", "auth login answer", e);
        }
        LoginManager.notifyRequestFinished(manager);
        boolean loggedIn = manager.isLoggedIn();
        if (loggedIn) {
            manager.runPostLoginTasks();
        }
        callback.onResult(loggedIn, loggedIn ? null : "auth login failed");
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtils.error("gamesdk_Request", "auth login failed", e);
        new RequestFailReport().report(2, 1, String.valueOf(e.getMessage()), ApiUrls.authLoginUrl, "");
        LoginManager.notifyRequestFinished(manager);
        callback.onResult(false, e.getMessage());
    }
}

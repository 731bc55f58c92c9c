/*
 * Parses the login server's JSON answer into a LoginInfoBean and stores it on the LoginManager, or
 * reports why it could not. On success and failure alike, the manager's in-flight request is
 * marked finished before the caller's Callback2 hears the result. The protected constructor lets a
 * subclass reuse the same flow with another kind, URL and log name.
 */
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
    /** The login kind in failure reports (1 tourist, 2 auth), the request's URL and its name in the logs. */
    public final int kind;
    public final String url;
    public final String name;

    public AuthLoginCallback(LoginManager manager, Callback2 callback, String requestBody) {
        this(manager, callback, requestBody, 2, ApiUrls.authLoginUrl, "auth login");
    }

    protected AuthLoginCallback(LoginManager manager, Callback2 callback, String requestBody, int kind, String url, String name) {
        this.manager = manager;
        this.callback = callback;
        this.requestBody = requestBody;
        this.kind = kind;
        this.url = url;
        this.name = name;
    }

    @Override
    public void onSuccess(String result) {
        // A malformed body makes Gson throw; it is only logged, so the callback below is still
        // reached.
        try {
            LoginInfoBean info = new Gson().fromJson(result, LoginInfoBean.class);
            if (info != null) {
                manager.updateLoginInfo(info);
            } else {
                // Gson gives null for an empty body; the manager is then left unchanged and code 2
                // is reported.
                new RequestFailReport().report(kind, 2, "请求到的数据为空", url, "");
            }
        } catch (RuntimeException e) {
            LogUtils.error("gamesdk_Request", name + " answer", e);
        }
        // Called on both paths, before the caller is told anything.
        LoginManager.notifyRequestFinished(manager);
        // Read from the manager after the update, not from this answer alone.
        boolean loggedIn = manager.isLoggedIn();
        if (loggedIn) {
            manager.runPostLoginTasks();
        }
        // The message is null on success, otherwise for example "auth login failed".
        callback.onResult(loggedIn, loggedIn ? null : name + " failed");
    }

    @Override
    public void onFailure(Throwable e) {
        LogUtils.error("gamesdk_Request", name + " failed", e);
        // String.valueOf turns a null message into the text "null" for the report, while the
        // callback gets the raw message, which may be null.
        new RequestFailReport().report(kind, 1, String.valueOf(e.getMessage()), url, "");
        LoginManager.notifyRequestFinished(manager);
        callback.onResult(false, e.getMessage());
    }
}

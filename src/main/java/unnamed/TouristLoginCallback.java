/*
 * All behaviour is inherited; the constructor only fixes the argument 1, the tourist login URL and
 * the log label passed to AuthLoginCallback.
 */
package unnamed;

/**
 * Answer to the tourist-account request: keeps the new account, frees the login slot and tells the
 * caller whether it is now logged in, as AuthLoginCallback does for the auth request.
 */
public class TouristLoginCallback extends AuthLoginCallback {

    public TouristLoginCallback(LoginManager manager, Callback2 callback, String requestBody) {
        super(manager, callback, requestBody, 1, ApiUrls.touristLoginUrl, "tourist login");
    }
}

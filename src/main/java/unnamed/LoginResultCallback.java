/*
 * When isLoggedIn is true, asks LoginManager to refresh the token; the error message is never
 * used.
 */
package unnamed;

public final class LoginResultCallback implements Callback2 {

    @Override
    public void onResult(Boolean isLoggedIn, String errorMessage) {
        if (isLoggedIn) {
            LoginManager.getInstance().refreshToken();
        }
    }
}

/*
 * Holds only the callback shape: either a success with the result text or an error.
 */
package unnamed;

/**
 * A request the game page's script makes through the SDK; its callback gets the answer.
 */
public class ProxyRequest {
    public interface HttpCallback {
        void onSuccess(String result);

        void onError(Throwable error);
    }
}

/*
 * Reports a plain yes or no result through the callback. Success sends an empty string, never
 * null, as the body.
 */
package unnamed;

/**
 * Hands a yes/no result on to an HttpCallback: success with an empty body, failure with the
 * message as the error. A null callback is told nothing.
 */
public class HttpResultHandler {
    public static void handleSuccess(HttpClient.HttpCallback callback) {
        if (callback != null) {
            callback.onSuccess("");
        }
    }

    public static void handleFailure(HttpClient.HttpCallback callback, String message) {
        if (callback != null) {
            // The message is wrapped in a plain Exception, so receivers read it with getMessage.
            callback.onFailure(new Exception(message));
        }
    }
}

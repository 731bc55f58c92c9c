/*
 * Holds only the callback interface that HttpUtil and HttpResultHandler report through.
 */
package unnamed;

/**
 * The game SDK's HTTP calls report through this callback: the body text, or the failure.
 */
public class HttpClient {
    public interface HttpCallback {
        void onSuccess(String result);

        void onFailure(Throwable e);
    }
}

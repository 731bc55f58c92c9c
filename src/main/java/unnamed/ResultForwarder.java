/*
 * Routes a boolean result callback to HttpResultHandler: on success it passes the stored
 * HttpCallback, and on failure it passes the message with a null callback.
 */
package unnamed;

public final class ResultForwarder implements Callback2 {
    public final HttpClient.HttpCallback callback;

    public ResultForwarder(HttpClient.HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean success, String message) {
        // success is unboxed here, so a null Boolean throws a NullPointerException.
        if (success) {
            //success
            HttpResultHandler.handleSuccess(callback);
        }else{
            //fail
            HttpResultHandler.handleFailure(null, message);
        }
    }
}

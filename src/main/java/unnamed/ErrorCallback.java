/*
 * Callback that receives a failed request's response code and message.
 */
package unnamed;

public interface ErrorCallback {
    void onFailure(int responseCode, String responseMessage);
}

/*
 * Callback interface that reports a Boolean outcome together with a text message.
 */
package unnamed;

public interface Callback2 {
    void onResult(Boolean result, String message);
}

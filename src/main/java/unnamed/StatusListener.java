/*
 * Callback that reports either completion or a failure with its cause.
 */
package unnamed;

public interface StatusListener {

    void onComplete();

    void onFailure(String limitCause);
}

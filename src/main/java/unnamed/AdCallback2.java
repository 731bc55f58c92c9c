/*
 * Callback that receives a string result and, separately, a completion signal.
 */
package unnamed;

public interface AdCallback2 {
    void onResult(String result);

    void onComplete();
}

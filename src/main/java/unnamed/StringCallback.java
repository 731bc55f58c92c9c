/*
 * Single-method callback that receives one string result.
 */
package unnamed;

public interface StringCallback {
    public void onResult(String result);
}

/*
 * Callback that receives a result as a key and value pair.
 */
package unnamed;

public interface ResultCallback2 {
    /**
     * 回调方法
     */
    void onResult(String key, String value);
}

/*
 * Generic callback that delivers one result together with an integer code.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback4<T> {
    void onResult(T result, int code);
}

/*
 * The data arrives untyped as Object, so implementers must know what their request returns.
 */
package unnamed;

/**
 * Told what a RequestCallback's request brought: the data, or the failure's code and message.
 */
public interface GameController {
    void onDataLoaded(Object data);

    void onLoadFailed(int code, String message);
}

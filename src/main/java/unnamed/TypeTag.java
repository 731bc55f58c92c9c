package unnamed;

/**
 * Receives what a page model loads: data of type T, or a failure message; onRetry asks for a reload.
 */
public interface TypeTag<T> {
    void onDataLoaded(T data, int tag);

    void onMessage(String msg, int tag);

    default void onRetry() {
    }
}

package unnamed;

/**
 * Like Runnable but may throw checked exceptions, which callers must catch.
 */
public interface ThrowingRunnable extends io.reactivex.functions.Action {
    /**
     * The action.
     * @throws Exception on error.
     */
    void run() throws Exception;
}

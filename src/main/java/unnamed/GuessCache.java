package unnamed;

/**
 * The owner a FetchErrorRetryRunnable is made for; the runnable reads nothing from it.
 */
public class GuessCache {
}

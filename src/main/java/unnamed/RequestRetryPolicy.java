/*
 * Holds three retry settings as given, with no checks: the first timeout in ms, the retry count
 * and the growth factor.
 */
package unnamed;

/**
 * How a request of the ad network's queue is retried: the first timeout, the number of retries and
 * how much the timeout grows each time.
 */
public class RequestRetryPolicy {
    public final int initialTimeoutMs;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}

package unnamed;

public class ThreadUtil {
    /**
     * Sleeps for ms milliseconds; any throwable, including interruption, is swallowed.
     */
    public static void sleep(long ms) {
        try {
            Thread.currentThread().sleep(ms);
        } catch (Throwable localThrowable) {
        }
    }
}

/*
 * A singleton whose getExecutor just forwards to ThreadPools.getExecutor, so both classes hand out
 * the same call's result.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The shared pool background work is handed to; it is ThreadPools' executor.
 */
public class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService getExecutor() {
        return ThreadPools.getExecutor();
    }
}

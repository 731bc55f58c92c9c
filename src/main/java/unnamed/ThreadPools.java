/*
 * Lazily creates one shared thread pool sized from the CPU count. getExecutor is synchronized, so
 * concurrent first calls still create one executor. With 8 CPUs the core size is 9 and the maximum
 * 17, but the queue has no capacity bound, so extra tasks wait there once core threads are busy.
 * Each thread gets a numbered non-daemon name at normal priority.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    public final static int cpuCount = Runtime.getRuntime().availableProcessors();

    public final static int corePoolSize = cpuCount + 1;

    public final static int maxPoolSize = (cpuCount * 2) + 1;

    public final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();

    public static ExecutorService executor;

    public synchronized static ExecutorService getExecutor() {

        if (executor == null) {

            executor = createExecutor();

        }

        return executor;

    }

    public static ExecutorService createExecutor() {

        // Threads above core size stop after one idle second; when a task is rejected, the oldest
        // queued task is dropped to make room.
        return new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L,
            TimeUnit.SECONDS, workQueue, new PoolThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    }

    static class PoolThreadFactory implements ThreadFactory {

        public static final AtomicInteger poolNumber = new AtomicInteger(1);

        public static final AtomicInteger totalThreadCount = new AtomicInteger(1);

        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public final ThreadGroup group;

        public final String namePrefix;

        public PoolThreadFactory() {

            SecurityManager s = System.getSecurityManager();

            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();

            namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names look like "pool-1-thread-3-threadTotal-7": per-factory pool number, per-pool
            // thread number and a count across all factories.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement() + "-threadTotal-" + totalThreadCount.getAndIncrement(), 0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

}

/*
 * Process-wide registry of download futures keyed by an int id; the instance lock keeps lookups
 * and removals from different threads from interleaving.
 */
package unnamed;

import android.util.SparseArray;

import java.util.concurrent.Future;

/**
 * The downloader's cache of running tasks by download id; an installed or cancelled task leaves it.
 */
public class TaskCache {

    private static final TaskCache INSTANCE = new TaskCache();

    private final SparseArray<Future<?>> tasks = new SparseArray<>();

    public static TaskCache getInstance() {
        return INSTANCE;
    }

    public synchronized void remove(int id) {
        tasks.remove(id);
    }

    /**
     * The entry is removed before the future is cancelled with interruption, so it is gone either
     * way; an unknown id changes nothing.
     */
    public synchronized void cancelTask(int id) {
        Future<?> task = tasks.get(id);
        tasks.remove(id);
        if (task != null) {
            task.cancel(true);
        }
    }
}

/*
 * FIFO queue of runnables drained one per step: runNext polls a task, runs it inline, then posts a
 * CallbackRunnable. The running flag tells whether the last poll found work.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs the home page's download tasks one after another on the main thread: each task runs, then a
 * CallbackRunnable hands control back for the next one. It also holds the type of the task whose
 * dialog is showing and what to do when an "appInstall" dialog is dismissed.
 */
public class DownloadScheduler {

    /** Checks, once an "appInstall" dialog is dismissed, whether the app got installed. */
    public interface InstallCheck {
        void onAction();
    }

    /** Starts the install of the current "appInstall" task. */
    public interface InstallTrigger {
        void onTrigger();
    }

    public final Queue<Runnable> pending = new ArrayDeque<>();
    /**
     * True after a poll that found a task, false once a poll came up empty.
     */
    public boolean running;
    public String taskType;
    /**
     * Both callbacks are public fields also read through the static getters; they are null until
     * assigned.
     */
    public InstallCheck dismissCallback;
    public InstallTrigger callback;

    public static String getTaskType(DownloadScheduler scheduler) {
        return scheduler.taskType;
    }

    public static InstallCheck getDismissCallback(DownloadScheduler scheduler) {
        return scheduler.dismissCallback;
    }

    public static InstallTrigger getCallback(DownloadScheduler scheduler) {
        return scheduler.callback;
    }

    /** Runs the next queued task, then posts the hand-back for the one after it. */
    public static void runNext(DownloadScheduler scheduler) {
        // poll returns null on an empty queue instead of throwing, which is what ends the chain.
        Runnable next = scheduler.pending.poll();
        scheduler.running = next != null;
        if (next != null) {
            // The task runs synchronously before the hand-back is posted, so the next task starts
            // in a later pass of the main loop, not inside this one.
            next.run();
            // Nothing is posted after an empty poll; a new runNext call is needed to start
            // draining again.
            ThreadUtil.post(new CallbackRunnable(scheduler));
        }
    }
}

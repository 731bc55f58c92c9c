/*
 * Runs tasks on a shared pool from ThreadPools. Delayed tasks wait on one lazily started handler
 * thread, whose handler passes each due callback to the pool rather than running it on that
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;

public class TaskExecutor {

    public final static ExecutorService executor = ThreadPools.getExecutor();

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorHandler handler;

    /**
     * Synchronized on the class so that concurrent first calls create only one thread and one
     * handler.
     */
    public static void initHandler() {
        synchronized (TaskExecutor.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread("TExecutorInternal_handlerThread");
                handlerThread.start();
                handler = new ExecutorHandler(handlerThread.getLooper());
            }
        }
    }

    static class ExecutorHandler extends Handler {

        public ExecutorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Messages without a callback runnable are dropped, because overriding dispatchMessage
            // means handleMessage is never reached.
            if (msg.getCallback() != null)
                TaskExecutor.getExecutor().execute(msg.getCallback());
        }
    }

    public static void execute2(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayed) {
        // The handler must exist before posting, so each delayed call first ensures it is created;
        // the delay is in milliseconds, as for Handler.postDelayed.
        initHandler();
        handler.postDelayed(runnable, delayed);
    }
}

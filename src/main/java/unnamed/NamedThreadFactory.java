/*
 * Thread factory that gives every new thread the same fixed name and the configured daemon flag;
 * daemon threads do not keep the JVM alive by themselves. The threads are created here but not
 * started.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final boolean daemon;
    public final String threadName;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        Thread thread = new Thread(r, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}

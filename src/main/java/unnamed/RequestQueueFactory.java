package unnamed;

import android.content.Context;

import java.io.File;

public class RequestQueueFactory {

    public static RequestQueue create(Context context) {
        return create(context, (HttpStack) null);
    }

    /**
     * A null stack falls back to DefaultHttpStack.
     */
    public static RequestQueue create(Context context, HttpStack stack) {
        if (stack == null) stack = new DefaultHttpStack();
        return create(context, new StackNetwork(stack));
    }

    /**
     * Every call builds and starts a new queue with its own RequestDiskCache over the same "reqQueue"
     * directory.
     */
    public static RequestQueue create(Context context, Network network) {
        File rootDir = new File(ServerConfig.getCacheDir(context), "reqQueue");
        RequestQueue queue = new RequestQueue(new RequestDiskCache(rootDir), network);
        queue.start();
        return queue;
    }

}

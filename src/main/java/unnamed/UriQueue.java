/*
 * Holds one process-wide, lazily created FIFO of Uris backed by a thread-safe LinkedBlockingDeque;
 * enqueue appends to the tail and ignores null.
 */
package unnamed;

import android.net.Uri;

import java.util.concurrent.LinkedBlockingDeque;

public class UriQueue {

    public static volatile UriQueue instance;
    public final LinkedBlockingDeque<Uri> uriQueue;

    public static UriQueue getInstance() {
        // Double-checked locking relies on instance being volatile, so other threads never see a
        // partly built queue.
        if (instance == null) {
            synchronized (UriQueue.class) {
                if (instance == null) {
                    instance = new UriQueue();
                }
            }
        }
        return instance;
    }

    public UriQueue() {
        uriQueue = new LinkedBlockingDeque<>();
    }

    public void enqueue(Uri uri) {
        if (uri == null) return;
        uriQueue.addLast(uri);
    }
}

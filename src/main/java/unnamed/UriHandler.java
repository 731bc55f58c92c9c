/*
 * canHandle decides on the uri alone; handle also takes the context to start the page from.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the page a game SDK link stands for, when it can.
 */
public interface UriHandler {
    boolean canHandle(Uri uri);

    void handle(Context context, Uri uri);
}

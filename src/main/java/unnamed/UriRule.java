/*
 * A single predicate; matches decides from the uri alone.
 */
package unnamed;

import android.net.Uri;

/**
 * A rule UriHandlerRegistry keeps under a scheme and host: whether it handles a uri.
 */
public interface UriRule {
    boolean matches(Uri uri);
}

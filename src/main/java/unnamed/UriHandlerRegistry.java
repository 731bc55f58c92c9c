/*
 * Static registry of UriRule lists keyed by scheme and host joined with no separator; isHandledUri
 * returns true as soon as any rule under the URI's key matches, and false when none do.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriHandlerRegistry {
    public static Map<String, List<UriRule>> handlers = new HashMap<>();

    public static synchronized boolean isHandledUri(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        List<UriRule> matchers = handlers.get(scheme + host);
        if(ListUtils.isNotEmpty(matchers)) {
            for(UriRule matcher: matchers){
                if(matcher.matches(uri)) return true;
            }
        }
        return false;
    }
}

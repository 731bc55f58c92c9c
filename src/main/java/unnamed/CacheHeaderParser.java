/*
 * Turns a NetworkResponse's Cache-Control header into a Cache2 entry with the same body and
 * headers, which expires max-age seconds from now.
 */
package unnamed;

import java.util.Locale;

/**
 * Builds the cache entry of a raw answer from its Cache-Control header; null when it may not be cached.
 */
public class CacheHeaderParser {

    public static Cache2.Entry parseCacheHeaders(NetworkResponse response) {
        // With no header or no max-age the age stays 0, so the entry is stale as soon as the clock
        // moves on.
        long maxAgeSeconds = 0;
        String cacheControl = response.headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                String item = token.trim().toLowerCase(Locale.US);
                // no-cache or no-store anywhere in the list wins, even when it comes after a
                // max-age.
                if (item.equals("no-cache") || item.equals("no-store")) {
                    return null;
                }
                if (item.startsWith("max-age=")) {
                    try {
                        // A bad number is ignored and keeps the earlier value; for example,
                        // "max-age=60" puts ttl 60000 ms ahead.
                        maxAgeSeconds = Long.parseLong(item.substring("max-age=".length()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        Cache2.Entry entry = new Cache2.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.ttl = System.currentTimeMillis() + maxAgeSeconds * 1000;
        return entry;
    }
}

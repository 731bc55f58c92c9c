/*
 * A key-to-entry cache: initialize it before use, then get and put entries whose ttl is an
 * absolute expiry time.
 */
package unnamed;

import java.util.Map;

/**
 * The ad network queue's response cache, by cache key.
 */
public interface Cache2 {
    void initialize();

    Entry get(String key);

    void put(String key, Entry entry);

    /** A cached body with its headers and the time it stops being fresh. */
    class Entry {
        public byte[] data;
        public Map<String, String> responseHeaders;
        /** Milliseconds since the epoch after which the entry is stale. */
        public long ttl;

        /**
         * An entry whose ttl equals the current time still counts as fresh; it is stale only once
         * the clock has passed ttl.
         */
        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}

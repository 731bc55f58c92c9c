/*
 * Loads the "conceal" native library for the crypto layer at most once per instance. ensureLoaded
 * calls loadLibraries and, if loading failed, throws CryptoInitializationException wrapping the
 * saved UnsatisfiedLinkError. Both methods are synchronized, so concurrent callers wait for the
 * single attempt.
 */
package unnamed;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.ArrayList;
import java.util.Iterator;

public class NativeLibLoader2 implements NativeLibInitializer {
    public static final ArrayList<String> NATIVE_LIBS = new ArrayList<String>() {
        {
            add("conceal");
        }
    };
    /**
     * Stays true until the first attempt has run, whether it succeeded or failed; after that,
     * calls get the cached result.
     */
    public boolean pending = true;
    public boolean loaded = false;
    public volatile UnsatisfiedLinkError loadError = null;

    @Override
    public synchronized void ensureLoaded() throws CryptoInitializationException {
        if (!loadLibraries()) {
            throw new CryptoInitializationException(this.loadError);
        }
    }

    // Loads the native libraries only once and remembers the outcome
    public final synchronized boolean loadLibraries() {
        if (!this.pending) {
            return this.loaded;
        }
        try {
            Iterator<String> it = NATIVE_LIBS.iterator();
            while (it.hasNext()) {
                // If a library fails to link, the remaining ones are not attempted and the error
                // is kept for ensureLoaded to wrap.
                System.loadLibrary(it.next());
            }
            this.loaded = true;
        } catch (UnsatisfiedLinkError e) {
            this.loadError = e;
            this.loaded = false;
        }
        this.pending = false;
        return this.loaded;
    }
}

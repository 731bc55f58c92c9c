/*
 * Provides a lazily created, shared CryptoFactory built with NativeLibLoader2 and a
 * FixedSecureRandom. getInstance is synchronized, so concurrent first calls through it create one
 * instance.
 */
package unnamed;

import com.facebook.android.crypto.keychain.FixedSecureRandom;

public class CryptoManager extends CryptoFactory {

    public static CryptoManager instance;

    public synchronized static CryptoManager getInstance() {
        if (instance == null) {
            instance = new CryptoManager();
        }
        return instance;
    }

    public CryptoManager() {
        super(new NativeLibLoader2(), new FixedSecureRandom());
    }

}

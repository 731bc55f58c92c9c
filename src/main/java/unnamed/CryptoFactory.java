/*
 * Base for crypto builders: holds a native-library initializer and a SecureRandom, and turns a key
 * provider into a CryptoStreamWrapper configured for 256-bit keys.
 */
package unnamed;

import com.facebook.crypto.CryptoConfig;

import java.security.SecureRandom;

public abstract class CryptoFactory {
    public final NativeLibInitializer keyProvider;
    public final SecureRandom random;

    public CryptoFactory(NativeLibInitializer keyProvider, SecureRandom random) {
        this.keyProvider = keyProvider;
        this.random = random;
    }

    public CryptoStreamWrapper buildCrypto(CryptoKeyProvider keyChain) {
        return new CryptoStreamWrapper(keyChain, this.keyProvider, CryptoConfig.KEY_256);
    }

    /**
     * Delegates to buildCrypto, so a subclass that overrides buildCrypto also changes what this
     * returns.
     */
    public CryptoStreamWrapper createCrypto(CryptoKeyProvider keyChain) {
        return buildCrypto(keyChain);
    }

}

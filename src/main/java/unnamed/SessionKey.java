/*
 * Pairs the key with keyBytes in final fields; the array is stored as given, without a copy.
 */
package unnamed;

import javax.crypto.SecretKey;

/**
 * A fresh AES key of the report SDK together with its RSA-wrapped bytes.
 */
public final class SessionKey {
    public final SecretKey secretKey;
    public final byte[] keyBytes;

    public SessionKey(SecretKey secretKey, byte[] keyBytes) {
        this.secretKey = secretKey;
        this.keyBytes = keyBytes;
    }
}

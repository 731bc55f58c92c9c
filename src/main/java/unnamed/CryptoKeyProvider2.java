/*
 * Hands out an AES-128 session key paired with the same key encrypted by RSA-OAEP (SHA-256) under
 * an embedded RSA public key. The constructor parses that public key and prepares the AES
 * generator. getEncryptedKey reuses one cached pair while it is under 1200 seconds old and has
 * been handed out fewer than 1000 times, and otherwise builds a new pair and publishes it. The
 * cache fields are read and written only inside blocks synchronized on LOCK.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class CryptoKeyProvider2 {
    /**
     * Static, so one monitor is shared by every instance, even though each instance keeps its own
     * cache fields.
     */
    public static final Object LOCK = new Object();
    public PublicKey publicKey;
    public KeyGenerator aesKeyGen;
    public SessionKey cachedAesKey;
    /**
     * Held in seconds, not milliseconds. Its start value of 0 makes the first getEncryptedKey call
     * miss the cache, because any current epoch second minus 0 is far above 1200.
     */
    public long lastRefreshTime;
    public int useCount;

    public static CryptoKeyProvider2 create() throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        return new CryptoKeyProvider2();
    }

    public CryptoKeyProvider2() throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecureRandom random = new SecureRandom();
        X509EncodedKeySpec keySpec = publicKeySpec();
        KeyFactory factory = KeyFactory.getInstance("RSA");
        this.publicKey = factory.generatePublic(keySpec);
        this.aesKeyGen = KeyGenerator.getInstance("AES");
        aesKeyGen.init(128, random);
        this.lastRefreshTime = 0;
        this.useCount = 0;
    }

    /**
     * Turns the hex text into bytes two characters at a time, for example "a5" gives 10 << 4 | 5 =
     * 0xA5. It expects an even length and valid hex digits, since Character.digit returns -1 for
     * any other character.
     */
    public static X509EncodedKeySpec publicKeySpec() {
        String keyStr =
                "30819f300d06092a864886f70d010101050003818d0030818902818100b646df99e524554bcb6eb8ad331f94cd142a79546abae324cb52afe5551ad9db5ae41c2ea1fd62a23c3ef137f581274fab30475b55a68142775f8b1d80bf4548e0d10d9d866b7d0af7a52f75cafda3a22fcdafc99740915960dcec35e893f3c202b580b1e8dd2e9b43395d2bf36a1a9b51d5506be8fa56ccbed79d3558d356cf0203010001";
        byte[] keyBytes = new byte[keyStr.length() / 2];
        for (int i = 0; i < keyStr.length(); i += 2) {
            int hex = Character.digit(keyStr.charAt(i), 16);
            keyBytes[i / 2] = (byte) (hex << 4 | Character.digit(keyStr.charAt(i + 1), 16));
        }
        return new X509EncodedKeySpec(keyBytes);
    }

    public final SessionKey getEncryptedKey()
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        long timestamp = System.currentTimeMillis() / 1000;
        synchronized (LOCK) {
            // 1200s, aka 20min.
            if (timestamp - lastRefreshTime < 1200L) {
                if (useCount < 1000) {
                    useCount++;
                    return cachedAesKey;
                }
            }

        }

        // The RSA work runs outside the lock, so two threads that both miss may each build a pair.
        SecretKey aesKey = aesKeyGen.generateKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, this.publicKey);
        byte[] encKey = cipher.doFinal(aesKey.getEncoded());

        SessionKey key =
                new SessionKey(aesKey, encKey);
        synchronized (LOCK) {
            // Re-checks the limits, because another thread may have refreshed the cache in the
            // meantime. In that case this thread's new pair is dropped and the shared cached pair
            // is returned instead. After a refresh, the increment below sets useCount to 1, which
            // counts this call.
            if (timestamp - lastRefreshTime >= 1200L || useCount >= 1000) {
                cachedAesKey = key;
                lastRefreshTime = timestamp;
                useCount = 0;
            }
            useCount++;
            key = cachedAesKey;
        }
        return key;
    }

    public static int getVersion() {
        return 1;
    }
}

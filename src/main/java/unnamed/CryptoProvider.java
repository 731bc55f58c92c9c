/*
 * Implements StringCipher on a key store created with CryptoConfig.KEY_256. Encryption turns the
 * value into bytes, encrypts them with the entity name as extra data and returns Base64 without
 * line breaks; decryption reverses each step with the same entity name.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;

public class CryptoProvider implements StringCipher {

    public final CryptoStreamWrapper crypto;

    public CryptoProvider(Context context) {
        CryptoKeyStore keyChain = new CryptoKeyStore(context, CryptoConfig.KEY_256);
        CryptoManager facebookCrypto = CryptoManager.getInstance();
        crypto = facebookCrypto.createWrapper(keyChain);
    }

    @Override
    public boolean isEnabled() {
        return crypto.isCryptoAvailable();
    }

    @Override
    public String encrypt(String entityName, String value) throws Exception {
        ByteData extra = ByteData.fromString(entityName);
        // getBytes here and new String in decrypt both use the platform default charset, so
        // non-ASCII text round-trips only when both sides run with the same default.
        byte[] bytes = crypto.encryptBytes(value.getBytes(), extra);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String entityName, String value) throws Exception {
        ByteData extra = ByteData.fromString(entityName);
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        bytes = crypto.decryptBytes(bytes, extra);
        return new String(bytes);
    }
}

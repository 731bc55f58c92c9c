/*
 * Supplies byte arrays through the CryptoKeyProvider methods. getIv returns one persistent value.
 * On its first call it decodes the Base64 entry under a fixed preference key, or generates
 * config.keyLength random bytes and commits them. It then caches the result in memory for every
 * later call. getKey instead returns a fresh random array of config.ivLength bytes each time and
 * stores nothing. The preferences file name is derived from the CryptoConfig, so each
 * configuration keeps its own stored value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;

// Generates a cipher key once and keeps it Base64-encoded in shared preferences.
public class CryptoKeyStore implements CryptoKeyProvider {
    /**
     * The only preference entry this class writes; it holds the bytes handed out by getIv.
     */
    private static final String KEY = "cipher_key";
    public final SharedPreferences prefs;
    public final FixedSecureRandom random;
    public final CryptoConfig config;

    /**
     * Valid only once keyLoaded is true; until then it is null.
     */
    public byte[] cachedKey;
    /**
     * Read and written only inside the synchronized getIv. Once true, the preference is never read
     * again by this instance.
     */
    public boolean keyLoaded;

    public CryptoKeyStore(Context context, CryptoConfig config) {
        this.prefs = context.getSharedPreferences(configName(config), Context.MODE_PRIVATE);
        // Shared by getKey and generateAndStoreKey for all random bytes.
        this.random = new FixedSecureRandom();
        this.config = config;
    }

    public static String configName(CryptoConfig config) {
        // KEY_128 keeps the plain name "crypto". Any other config appends its string form after
        // "crypto.", giving each key size a separate file.
        if (config == CryptoConfig.KEY_128) {
            return "crypto";
        } else {
            return "crypto." + config;
        }
    }

    @Override
    public synchronized byte[] getIv() throws KeyChainException {
        // The synchronized lock makes concurrent first calls run one after another, so only one of
        // them can find the entry empty and generate a value.
        if (!keyLoaded) {
            cachedKey = loadOrCreateKey(KEY, config.keyLength);
        }
        keyLoaded = true;
        return cachedKey;
    }

    @Override
    public byte[] getKey() throws KeyChainException {
        // A new array of ivLength bytes on every call, unrelated to the cached getIv bytes.
        byte[] keyBytes = new byte[config.ivLength];
        random.nextBytes(keyBytes);
        return keyBytes;
    }

    public final byte[] generateAndStoreKey(String key, int nBytes) throws KeyChainException {
        byte[] newIv = new byte[nBytes];
        random.nextBytes(newIv);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, encodeBase64(newIv));
        // commit writes synchronously, so the value is persisted before the bytes are returned and
        // used.
        editor.commit();
        return newIv;
    }

    /**
     * With empty preferences this generates nBytes bytes and stores them; on later runs it decodes
     * the stored text instead. nBytes matters only when generating; a stored value comes back at
     * whatever length was saved.
     */
    public final byte[] loadOrCreateKey(String key, int nBytes) throws KeyChainException {
        String encoded = prefs.getString(key, null);
        if (encoded == null) {
            return generateAndStoreKey(key, nBytes);
        } else {
            return decodeBase64(encoded);
        }
    }

    public byte[] decodeBase64(String encoded) {
        // A null input passes through as null rather than throwing.
        if (encoded == null) {
            return null;
        }
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    public String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Encoding and decoding both use Base64.DEFAULT, so the text written here decodes back to
        // the same bytes.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

}

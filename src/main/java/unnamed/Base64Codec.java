/*
 * StringCipher that only Base64-encodes and decodes with Android's DEFAULT flags; the key argument
 * is not used and isEnabled always reports true.
 */
package unnamed;

import android.util.Base64;

public class Base64Codec implements StringCipher {
    @Override
    public String encrypt(String key, String data) throws Exception {
        // getBytes here and new String in decrypt use the platform default charset.
        return toBase64String(data.getBytes());
    }

    @Override
    public String decrypt(String key, String data) throws Exception {
        return new String(decodeToBytes(data));
    }

    public String toBase64String(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public byte[] decodeToBytes(String base64Str) {
        return Base64.decode(base64Str, Base64.DEFAULT);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}

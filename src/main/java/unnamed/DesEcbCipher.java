/*
 * Encrypts and decrypts byte arrays with Triple DES in ECB mode with PKCS5 padding through the
 * standard JCE API. Decryption reverses encryption only when both use the same key.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DesEcbCipher {

    /**
     * 加密
     *
     * @param key 加密时使用的key
     */
    public static byte[] encrypt(byte[] key, byte[] data) throws Exception {
        // 创建密钥
        DESedeKeySpec dks = new DESedeKeySpec(key);

        // 创建密钥工厂
        // 将DESedeKeySpec对象转换成SecretKey对象
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(dks);

        // ECB uses no IV, so the same key and data always give the same ciphertext. Padding rounds
        // the length up to the next multiple of 8 bytes, adding a full block when the input is
        // already aligned.
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // 执行加密操作
        return cipher.doFinal(data);
    }

    /**
     * 解密
     *
     * @param key 解密时使用的key
     */
    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key and throws InvalidKeyException if fewer
        // are given.
        DESedeKeySpec dks = new DESedeKeySpec(key);

        // 创建密钥工厂
        // 将DESedeKeySpec对象转换成SecretKey对象
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, secretKey);

        // 执行解密操作
        return cipher.doFinal(data);
    }

}

package unnamed;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 对字节数组和流进行加解密的封装
 */
public class CryptoStreamWrapper {
    public final CryptoKeyProvider keyProvider;
    public final NativeLibInitializer keyChain;
    public final StreamCrypto streamCrypto;

    public CryptoStreamWrapper(
        CryptoKeyProvider keyProvider,
        NativeLibInitializer keyChain,
        CryptoConfig cryptoConfig) {
        // Wraps the supplied provider with the config. The wrapped instance, not the raw one, is
        // what the stream factory receives.
        this.keyProvider = new CheckedKeyProvider(keyProvider, cryptoConfig);
        this.keyChain = keyChain;
        this.streamCrypto = new CryptoStreamFactory(this.keyChain,
                                                    this.keyProvider,
                                                    cryptoConfig);
    }

    /**
     * Opens an output stream that can be written to in order to encrypt
     * the byte stream representing the entity specified by entityKeyId.
     */
    public OutputStream openEncryptStream(
        OutputStream output,
        ByteData entityKeyId, byte[] extraAAD)
        throws IOException, CryptoInitializationException, KeyChainException {
        return streamCrypto.createEncryptStream(output, entityKeyId, extraAAD);
    }
    
    /**
     * Opens an input stream that can be read from in order to decrypt
     * the byte stream representing the entity specified by entityKeyId.
     */
    public InputStream openDecryptStream(
        InputStream input,
        ByteData entityKeyId)
        throws IOException, CryptoInitializationException, KeyChainException {
        return streamCrypto.createDecryptStream(input, entityKeyId);
    }
    
    /**
     * Determine if the cryptography functionality is available.
     *
     * @return true if it succeeds in loading the native lib
     *
     */
    public boolean isCryptoAvailable() {
        // Any Throwable from loading, including linkage errors, is mapped to false rather than
        // rethrown.
        try {
            keyChain.ensureLoaded();
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * Encrypt the given byte array and return a new byte array containing the ciphertext.
     * The input bytes are unchanged.
     * @param input bytes to encrypt
     * @param entityKeyId entity identifier
     * @return new byte array
     * @throws KeyChainException
     * @throws CryptoInitializationException
     * @throws IOException
     */
    public byte[] encryptBytes(byte[] input, ByteData entityKeyId)
        throws KeyChainException, CryptoInitializationException, IOException {
        // Pre-sizes the buffer to plaintext length plus header length. For example, 1000 input
        // bytes with a 20-byte header reserve 1020.
        int lenHeader = getHeaderLength();
        ExactByteArrayOutputStream cipherText = new ExactByteArrayOutputStream(input.length + lenHeader);
        // Passes no extra associated data, so decryption must also be done without any.
        OutputStream encrypter = openEncryptStream(cipherText, entityKeyId, null);
        encrypter.write(input);
        // Close must come before reading the buffer so the encrypter's remaining output has been
        // written.
        encrypter.close();
        return cipherText.toExactByteArray();
    }

    /**
     * Decrypt the given byte array and return a new byte array containing the plaintext.
     * The input bytes are unchanged.
     * @param cipherText text to decrypt
     * @param entityKeyId entity identifier
     * @return new plaintext array
     * @throws KeyChainException
     * @throws CryptoInitializationException
     * @throws IOException
     */
    public byte[] decryptBytes(byte[] cipherText, ByteData entityKeyId)
        throws KeyChainException, CryptoInitializationException, IOException {

        int inputSize = cipherText.length;
        ByteArrayInputStream in = new ByteArrayInputStream(cipherText);

        InputStream decrypter = openDecryptStream(in, entityKeyId);

        int bufsize = 1024;
        // Reserves ciphertext length minus header length, the expected plaintext size. For
        // example, 1020 bytes with a 20-byte header reserve 1000.
        ExactByteArrayOutputStream out = new ExactByteArrayOutputStream(inputSize - getHeaderLength());
        byte[] buffer = new byte[bufsize];
        int amount_read;
        // Reads in 1024-byte chunks until the stream reports -1.
        while ((amount_read = decrypter.read(buffer)) != -1) {
            out.write(buffer, 0, amount_read);
        }
        // Closed only after the whole stream has been consumed.
        decrypter.close();
        return out.toExactByteArray();
    }

    /**
     * Returns the number of bytes of the header of the ciphertext.  The length of the
     * input plaintext plus this value is the expected size of the output of the
     * encrypt functions.
     * 
     * @return length in bytes
     */
    public int getHeaderLength() {
        return streamCrypto.getHeaderLength();
    }
}

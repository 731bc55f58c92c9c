package unnamed;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps streams with a GCM cipher. Every encrypted stream starts with a version byte (1),
 * the cipher ID and the IV; the version, the cipher ID and the associated data are fed to the
 * cipher as additional authenticated data.
 */
public class CryptoStreamFactory implements StreamCrypto {

  public final NativeLibInitializer keyStore;
  public final CryptoKeyProvider keyProvider;
  public final CryptoConfig config;

  public CryptoStreamFactory(NativeLibInitializer keyStore,
                             CryptoKeyProvider keyProvider,
                             CryptoConfig config) {
    this.keyStore = keyStore;
    this.keyProvider = keyProvider;
    this.config = config;
  }

  @Override
  public OutputStream encrypt(OutputStream stream, ByteData associatedData,
                              byte[] key)
      throws IOException, CryptoInitializationException, KeyChainException {
    // Write the version and cipher ID.
    stream.write(1);
    // write(int) keeps only the low 8 bits, so the cipher ID goes out as the single byte decrypt
    // reads back.
    stream.write(this.config.cipherId);

    // Take fresh bytes from the key provider, init the cipher with them and write them out.
    byte[] encryptedCipherKey = this.keyProvider.getKey();
    NativeGCMCipher gcmCipher = new NativeGCMCipher(this.keyStore);
    gcmCipher.b(this.keyProvider.getIv(), encryptedCipherKey);
    // decrypt reads these bytes back as the IV, so getKey() must return exactly config.ivLength
    // bytes.
    stream.write(encryptedCipherKey);

    // The header goes in as authenticated data before the stream wraps the cipher, so it precedes
    // all payload.
    updateHeader(gcmCipher, (byte) 1, config.cipherId,
        associatedData.getData());
    return new EncryptingOutputStream(stream, gcmCipher, key,
        this.config.tagLength);
  }

  @Override
  public InputStream decrypt(InputStream stream, ByteData associatedData)
      throws IOException, CryptoInitializationException, KeyChainException {
    // Read the version
    byte version = (byte) stream.read();

    // Read the cipher ID.
    byte cipherId = (byte) stream.read();

    // Ensure they match.
    Checks.check(version == 1,
        "Unexpected crypto version " + version);
    Checks.check(cipherId == this.config.cipherId,
        "Unexpected cipher ID " + cipherId);

    // Read the IV
    byte[] iv = new byte[this.config.ivLength];
    DataInputStream dataStream = new DataInputStream(stream);
    // Throws EOFException if the stream ends before ivLength bytes arrive.
    dataStream.readFully(iv);

    NativeGCMCipher gcmCipher = new NativeGCMCipher(this.keyStore);
    gcmCipher.a(this.keyProvider.getIv(), iv);
    updateHeader(gcmCipher, version, cipherId, associatedData.getData());
    // The tag length must match the one used when encrypting.
    return new DecryptingInputStream(stream, gcmCipher, this.config.tagLength);
  }

  /**
   * Encrypt and decrypt must feed version, cipher ID and associated data in this same order, or
   * the tag check fails.
   */
  public final void updateHeader(NativeGCMCipher cipher, byte version, byte cipherId,
                                 byte[] associatedData)
      throws NativeGCMCipherException {
    byte[] versionArr = new byte[] { version };
    byte[] cipherIdArr = new byte[] { cipherId };
    cipher.c(versionArr, 1);
    cipher.c(cipherIdArr, 1);
    cipher.c(associatedData, associatedData.length);
  }

  @Override
  public int getOverhead() {
    // With a 12-byte IV and a 16-byte tag: 2 + 12 + 16 = 30 bytes added to the plaintext length.
    return (2 +                          // version + cipher Id
        config.ivLength +               // IV
        config.tagLength);              // Tag length
  }
}

/*
 * Wraps a stream so array reads go through a NativeGCMCipher: each read pulls bytes from a
 * ChunkInputStream of the given chunk size into the caller's buffer and passes that same region to
 * the cipher as both input and output. End of stream or close triggers finishDecryption, which the
 * finished flag limits to one run. Mark, reset and single-byte read throw, and skip is built on
 * the array read.
 */
package unnamed;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends InputStream {
  public final ChunkInputStream inner;
  public final NativeGCMCipher cipher;
  /**
   * Set on entry to finishDecryption, so a close after end of stream does not call the cipher
   * again.
   */
  public boolean finished = false;
  public byte[] skipBuffer;

  public DecryptingInputStream(InputStream in, NativeGCMCipher cipher, int chunkSize) {
    inner = new ChunkInputStream(in, chunkSize);
    this.cipher = cipher;
  }

  @Override
  public void mark(int readlimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public synchronized void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  // Hands the trailing bytes of the stream to the cipher once, then releases the cipher
  public final void finishDecryption() throws IOException {
    if (finished) {
      return;
    }
    finished = true;

    try {
      byte[] data = inner.readAll();
      cipher.a(data, data.length);
    } finally {
      cipher.a();
    }
  }

  @Override
  public int available() throws IOException {
    return inner.available();
  }

  @Override
  public void close() throws IOException {
    try {
      finishDecryption();
    } finally {
      // Runs even if finishDecryption throws, so the inner stream is always closed.
      inner.close();
    }
  }

  @Override
  public int read() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return this.read(buffer, 0, buffer.length);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Example: a 10-byte buffer with offset 4 and length 8 sums to 12 and throws.
    if (buffer.length < offset + length) {
      throw new ArrayIndexOutOfBoundsException(offset + length);
    }

    int totalRead = inner.read(buffer, offset, length);
    if (totalRead == -1) {
      finishDecryption();
      return -1;
    }

    return cipher.a(buffer, offset, totalRead, buffer, offset);
  }

  @Override
  public long skip(long byteCount) throws IOException {
    if (skipBuffer == null) {
      skipBuffer = new byte[256];
    }

    long total = 0;
    while (byteCount > 0) {
      int toSkip = (int)Math.min(byteCount, skipBuffer.length);
      int justRead = this.read(skipBuffer, 0, toSkip);
      if (justRead < 0) {
        break;
      }
      total += justRead;
      byteCount -= justRead;
    }

    // Returns -1, not 0, when nothing was skipped, e.g. at end of stream.
    return total == 0 ? -1 : total;
  }
}

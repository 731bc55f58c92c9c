/*
 * Encrypts every written byte range with a NativeGCMCipher in fixed-size chunks and writes the
 * cipher output to the wrapped stream. The constructor sizes a reusable encrypt buffer from
 * cipher.d() and sets the chunk size to the room that is left. The write methods all funnel into
 * the array write. finish runs once, and close calls finish before it closes the wrapped stream,
 * so the final cipher step only happens through finish or close.
 */
package unnamed;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

public class EncryptingOutputStream extends OutputStream {

    public final byte[] plainBuffer;

    public final NativeGCMCipher cipher;
    public final byte[] encryptBuffer;
    public final OutputStream out;
    public final int chunkSize;

    /**
     * Guards finish so that the final cipher step and the cleanup run only once, even when close
     * is called twice.
     */
    public boolean finished = false;

    public EncryptingOutputStream(
            final OutputStream out,
            final NativeGCMCipher cipher,
            final byte[] userBuffer,
            final int plainLen) {
        this.out = out;
        this.cipher = cipher;
        this.plainBuffer = new byte[plainLen];
        byte[] buf;
        final int minimumBufferSize = cipher.d();
        if (userBuffer == null) {
            // With no caller buffer, the buffer is the cipher minimum plus 256 bytes, which makes
            // each chunk 256 plain bytes.
            int size = minimumBufferSize + 256;
            buf = new byte[size];
        } else {
            // A caller buffer must leave at least one byte beyond the cipher minimum. Otherwise
            // chunkSize would be zero or negative, and write would divide by it.
            int minSize = minimumBufferSize + 1;
            if (userBuffer.length < minSize) {
                throw new IllegalArgumentException(
                        "encryptBuffer cannot be smaller than " + minSize + "B");
            }
            buf = userBuffer;
        }
        chunkSize = buf.length - minimumBufferSize;
        this.encryptBuffer = buf;
    }

    public final void finish() throws IOException {
        if (finished) {
            return;
        }
        finished = true;
        try {
            // finalize the cipher and write out its final bytes
            cipher.b(plainBuffer, plainBuffer.length);
            out.write(plainBuffer);
        } finally {
            // Either way (success or failure), cleanup the cipher.
            cipher.a();
        }
    }

    @Override
    public void close() throws IOException {
        // The finally block closes the wrapped stream even when finishing the cipher throws.
        try {
            finish();
        } finally {
            out.close();
        }
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, final int off, final int len) throws IOException {
        // Only the end of the range is checked, so off plus len must not exceed b.length.
        if (b.length < off + len) {
            throw new ArrayIndexOutOfBoundsException(off + len);
        }
        // Example: with chunkSize 256 and len 600, the loop makes two cipher calls of 256 bytes
        // each, and one more call handles the remaining 88 bytes.
        int maxChunks = len / chunkSize;
        int remainingBytes = len % chunkSize;
        int offset = off;
        for (int i = 0; i < maxChunks; i++) {
            int count = cipher.a(
                    b,
                    offset,
                    chunkSize,
                    encryptBuffer,
                    0);
            // Only the count returned by the cipher call is written from encryptBuffer, which is
            // reused for every chunk.
            out.write(encryptBuffer, 0, count);
            offset += chunkSize;
        }
        if (remainingBytes > 0) {
            int count = cipher.a(
                    b,
                    offset,
                    remainingBytes,
                    encryptBuffer,
                    0);
            out.write(encryptBuffer, 0, count);
        }
    }

    @Override
    public void write(int i) throws IOException {
        byte b = (byte) i;
        // A single-byte write goes through the array path, so each byte costs one cipher call.
        write(new byte[] {b}, 0, 1);
    }
}

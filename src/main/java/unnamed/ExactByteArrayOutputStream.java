/*
 * Byte stream whose toExactByteArray returns the internal array only when the bytes written fill
 * it exactly. For example, constructed with size 16, writing 10 bytes makes it throw.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ExactByteArrayOutputStream extends ByteArrayOutputStream {

    public ExactByteArrayOutputStream(int size) {
        super(size);
    }

    public byte[] toExactByteArray() throws IOException {
        if (buf.length != count) {
            throw new IOException("Size supplied is too small");
        }
        return buf;
    }
}

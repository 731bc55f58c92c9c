/*
 * Holds a byte array by reference and builds instances from strings by encoding them as UTF-8.
 */
package unnamed;

import java.nio.charset.Charset;

public class ByteData {
    public static final Charset UTF16_CHARSET = Charset.forName("UTF-16");
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public byte[] data;

    public ByteData(byte[] data) {
        // The array is stored as passed, so later changes to the caller's array show through
        // getData.
        this.data = data;
    }

    public byte[] getData(){
        return this.data;
    }

    public static ByteData fromString(String value) {
        return new ByteData(value.getBytes(UTF8_CHARSET));
    }
}

/*
 * Finds an id-value pair in the signing block that sits just before an APK's central directory,
 * and splits its JSON value into a key and a map of params. read opens the file, asks readBlock
 * for the pair and walks the JSON members. readBlock goes from the end of central directory record
 * to the central directory offset, checks the block footer, then scans the pairs. Every positioned
 * little-endian read goes through read(file, at, size). read turns any failure into null, while
 * readBlock itself throws on I/O errors.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel written into an APK's signing block (the id-value pair 0x71777777, a JSON
 * object): "channel" becomes the key and the other members the params. Null when the APK has no
 * signing block, no such pair, or cannot be read.
 */
public class TaggedParamsReader {
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static TaggedParams read(File apk) {
        // try-with-resources closes the file on every path, including the early null returns and
        // the catch.
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readBlock(file, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> params = new HashMap<>();
            String key = null;
            Iterator<String> names = object.keys();
            while (names.hasNext()) {
                String name = names.next();
                if ("channel".equals(name)) {
                    // A member named channel becomes the key; when it is absent the key stays null
                    // and a TaggedParams is still returned. For {"channel":"a","src":"b"} the key
                    // is a and params hold src=b.
                    key = object.getString(name);
                } else {
                    params.put(name, object.getString(name));
                }
            }
            return new TaggedParams(key, params);
        } catch (Exception e) {
            // Malformed JSON, a read error or any other exception gives null, the same answer as
            // an APK without the pair.
            return null;
        }
    }

    public static String readBlock(RandomAccessFile file, int id) throws IOException {
        long length = file.length();
        // The end of central directory record: 22 bytes plus a comment of up to 65535 bytes.
        long eocd = -1;
        // Scans backwards one byte at a time, from the latest place the record can start to 65535
        // bytes earlier, so the record nearest the end wins. A file shorter than 22 bytes runs no
        // iteration and returns null.
        for (long at = length - 22; at >= Math.max(0, length - 22 - 65535); at--) {
            file.seek(at);
            // ZIP fields are little-endian while RandomAccessFile.readInt reads big-endian, so the
            // int is byte-reversed before it is compared with the record's signature.
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                eocd = at;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        file.seek(eocd + 16);
        // Offset 16 of the record holds the central directory's start offset, an unsigned 32-bit
        // value; the mask keeps it positive as a long.
        long centralDir = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
        // The footer needs 24 bytes and the leading size field 8 more, so an offset under 32
        // cannot hold a block.
        if (centralDir < 32) {
            return null;
        }
        // The 24 footer bytes are the block size followed by two magic longs. The size counts
        // everything after the block's leading size field, so centralDir minus it is where the
        // pairs start.
        ByteBuffer footer = read(file, centralDir - 24, 24);
        long blockSize = footer.getLong();
        if (footer.getLong() != 0x20676953204b5041L || footer.getLong() != 0x3234206b636f6c42L) {
            return null;
        }
        // Example: a central directory at 1000 with a block size of 100 puts the pairs at 900 and
        // reads 76 bytes, ending at 976, where the footer starts.
        long pairsStart = centralDir - blockSize;
        // Rejects sizes too small for the footer, blocks that would start before their leading
        // size field, and sizes that cannot be cast to an int for the buffer.
        if (blockSize < 24 || pairsStart < 8 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(file, pairsStart, (int) (blockSize - 24));
        // Each pair is an 8-byte length, then a 4-byte id and length minus 4 value bytes; fewer
        // than 12 bytes left means no further pair.
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            // A length that cannot hold the id or that runs past the buffer ends the scan with
            // null instead of misreading later pairs.
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int pairId = pairs.getInt();
            byte[] value = new byte[(int) pairLength - 4];
            pairs.get(value);
            // The first pair with the id wins; other pairs are skipped by reading their value
            // bytes.
            if (pairId == id) {
                return new String(value, "UTF-8");
            }
        }
        return null;
    }

    public static ByteBuffer read(RandomAccessFile file, long at, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(at);
        file.readFully(bytes);
        // Little-endian order matches the ZIP and signing block fields that the callers read with
        // getLong and getInt.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}

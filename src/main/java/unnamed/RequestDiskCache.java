/*
 * Stores each Cache2.Entry in a file named from its key: the expiry long, a header count, UTF
 * key/value pairs, then the body length and bytes. get reads in the same order that put writes,
 * and any read or write error deletes the file so a broken entry is not read again. All entry
 * points are synchronized on the instance, so one cache object serialises its file access.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The request queue's disk cache: one file per cache key under the root directory, holding the
 * entry's expiry time, headers and body.
 */
public class RequestDiskCache implements Cache2 {
    public final File rootDir;

    public RequestDiskCache(File rootDir) {
        this.rootDir = rootDir;
    }

    @Override
    public synchronized void initialize() {
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
    }

    @Override
    public synchronized Entry get(String key) {
        // A missing or non-regular file is a cache miss, giving null.
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            Entry entry = new Entry();
            // Fields are read in exactly the order put writes them; changing one side without the
            // other breaks every stored entry.
            entry.ttl = in.readLong();
            int headerCount = in.readInt();
            Map<String, String> headers = new HashMap<>();
            for (int i = 0; i < headerCount; i++) {
                // Within one pair the key is read before the value, because Java evaluates
                // arguments left to right.
                headers.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = headers;
            // The length prefix sizes the array; on a truncated file readFully throws
            // EOFException, which lands in the catch.
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // An unreadable file is dropped, so the request goes to the network.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        // put may run before anyone calls initialize, so the directory is ensured here.
        initialize();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(fileFor(key)))) {
            out.writeLong(entry.ttl);
            // Null headers and a null body are written as a zero count and a zero length, so get
            // always finds the full layout.
            Map<String, String> headers = entry.responseHeaders == null ? new HashMap<String, String>() : entry.responseHeaders;
            out.writeInt(headers.size());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            byte[] data = entry.data == null ? new byte[0] : entry.data;
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            // A failed write would leave a partial file, so it is removed.
            fileFor(key).delete();
        }
    }

    /** The file name is built from the key's hash code and length, as keys are URLs. */
    public File fileFor(String key) {
        // Two keys with the same hash and length share a file; for example, "abc" hashes to 96354,
        // which gives the name 17862_3.
        return new File(rootDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }
}

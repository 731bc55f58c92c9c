/*
 * Static file helpers with no shared state. They find the app's external save directory, read a
 * whole file or stream as UTF-8 text, create directories, map Unix mode bits onto java.io.File
 * permission flags, and close streams without throwing. readFileContent builds on readStream and
 * turns every failure into an empty string.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers of the game SDK: its save directory and reading a whole text file.
 */
public class FileUtils {
    /** The app's external files directory, or null when there is none. */
    public static File getSaveDir(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, so callers must
        // check the result as well as the context.
        return context == null ? null : context.getExternalFilesDir(null);
    }

    /** The file's text (UTF-8), or "" when it cannot be read. */
    public static String readFileContent(String path) {
        File file = new File(path);
        // A missing path or a directory yields "" without opening anything, so callers cannot tell
        // an empty file from an unreadable one.
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1. The bytes are decoded only once at the
        // end, so a multi-byte character split across two chunks still decodes correctly.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * mkdirs returns false when the directory already exists as well as when creation fails.
     */
    public static boolean makeDirs(String path) {
        return new File(path).mkdirs();
    }

    /** Sets the file's owner and others permission bits from a Unix mode such as 0755. */
    public static void setPermissions(String path, int mode) {
        File file = new File(path);
        // The first three calls apply the others bits to everyone (ownerOnly false). The last
        // three then set the owner's flag, which is restricted to the owner only when the matching
        // others bit is clear. Group bits (0070) are never consulted. Example: for 0750 others get
        // no read, then setReadable(true, true) gives the owner read.
        file.setReadable((mode & 0004) != 0, false);
        file.setWritable((mode & 0002) != 0, false);
        file.setExecutable((mode & 0001) != 0, false);
        file.setReadable((mode & 0400) != 0 || (mode & 0004) != 0, (mode & 0004) == 0);
        file.setWritable((mode & 0200) != 0 || (mode & 0002) != 0, (mode & 0002) == 0);
        file.setExecutable((mode & 0100) != 0 || (mode & 0001) != 0, (mode & 0001) == 0);
    }

    /**
     * Used in finally blocks such as GameCacheManager.saveDataFile, so a failing close cannot
     * replace the result of the write. Null is accepted and ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

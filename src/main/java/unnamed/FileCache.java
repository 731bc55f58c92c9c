/*
 * A lazily created singleton with one single-thread executor, so uploads and cache sends run one
 * at a time in submission order. uploadData posts a packet to baseUrl plus /c/v2/ and turns the
 * low-level UploadCallback into the caller's success or failure. uploadCache hands a directory to
 * a FileSaveTask on that thread. saveFile reads each file and runs an UploadTask for it, with a
 * CacheUploadCallback tied to that file.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The report SDK's uploader: posts report packets to the report server on its own thread, and sends
 * the packets that were cached on disk.
 */
public final class FileCache {
    public static FileCache instance;

    /** The report server; set by the host app. */
    public static String baseUrl = "";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized FileCache getInstance() {
        if (instance == null) {
            instance = new FileCache();
        }
        return instance;
    }

    /**
     * Ignores its argument; baseUrl is static and shared by every instance.
     */
    public static String getBaseUrl(FileCache fileCache) {
        return baseUrl;
    }

    /** Posts data to url and tells callback whether the server took it (HTTP 200). */
    public static void upload(String url, byte[] data, UploadCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10 seconds, so an unresponsive server fails the
            // call instead of holding the single upload thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();
            // Only HTTP 200 counts. Any other code, such as 204 or 500, falls through to onFailure
            // with the same bytes.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                callback.onComplete();
                return;
            }
        } catch (IOException e) {
            // The error is logged, the connection is closed in finally, and control then reaches
            // onFailure.
            LogUtils.exception(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after a non-200 reply or an IOException; success has already returned, so the
        // callback does not hear both outcomes.
        callback.onFailure(data);
    }

    public void uploadData(final byte[] data, final UploadResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upload(getBaseUrl(FileCache.this) + "/c/v2/", data, new UploadCallback() {
                    @Override
                    public void onFailure(byte[] failed) {
                        callback.onFailure(failed);
                    }

                    @Override
                    public void onComplete() {
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /** Sends every cached packet of dir on the uploader's thread, then tells listener (which may be null). */
    public void uploadCache(final File dir, final AutoReportListener listener) {
        executor.execute(new FileSaveTask(this, dir, listener));
    }

    /** The lock the cached packets are sent under. */
    public static Object getLock(FileCache fileCache) {
        return fileCache;
    }

    /** The report server's host name, from baseUrl. */
    public static String getServerHost(FileCache fileCache) {
        // Uri.parse does not throw here; a baseUrl with no host part gives null.
        return Uri.parse(baseUrl).getHost();
    }

    /** Sends every cached packet of dir, then tells listener (which may be null). */
    public static void saveFile(FileCache fileCache, File dir, AutoReportListener listener) {
        // listFiles gives null for a null dir, a missing path or a plain file; then only the
        // listener is told.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    byte[] data = InfocFileUtils.readFile(file);
                    // A file that readFile returns null for is skipped.
                    if (data != null) {
                        // run is called directly, so each file's upload runs on the calling thread
                        // before the next file is read.
                        new UploadTask(fileCache, data, new CacheUploadCallback(fileCache, file)).run();
                    }
                } catch (IOException e) {
                    // A read failure is logged, and the loop goes on to the next file.
                    LogUtils.exception(e);
                }
            }
        }
        // The listener hears once, after the loop has passed over every file, however many of them
        // were sent.
        if (listener != null) {
            listener.onComplete();
        }
    }
}

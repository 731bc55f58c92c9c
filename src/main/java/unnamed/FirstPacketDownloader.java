/*
 * Holds the state of one first-packet download for a game page: the unzip directory, the URL and
 * web view that load it, and a failure callback with its handler. The static accessors let helper
 * classes such as FirstPacketFailureTask read and set these fields. openStream maps a requested
 * URL onto a file under targetDir, so the web client can answer from disk.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The game SDK's first-packet cache as the game's web client reads it: a game's files unzipped into
 * targetDir are served in place of the network while the cache is enabled.
 */
public class FirstPacketDownloader {

    /**
     * Static, so a single switch covers every downloader instance.
     */
    public static boolean enabled;

    /**
     * Root directory that the first packet's files are unzipped into. openStream returns null
     * while it is unset.
     */
    public String targetDir;

    /** The first packet's file name, the game page's URL and the web view that loads it. */
    public String fileName;
    public String url;
    public WebView webView;
    /** Whether the last download unzipped into targetDir. */
    public boolean success;
    /** Run on the handler when the first packet can't be had; tasks are posted only while both are set. */
    public Runnable callback;
    public Handler handler;

    public static String getTargetDir(FirstPacketDownloader downloader) {
        return downloader.targetDir;
    }

    public static void setSuccess(FirstPacketDownloader downloader, boolean success) {
        downloader.success = success;
    }

    public static Runnable getCallback(FirstPacketDownloader downloader) {
        return downloader.callback;
    }

    public static Handler getHandler(FirstPacketDownloader downloader) {
        return downloader.handler;
    }

    public static String getFileName(FirstPacketDownloader downloader) {
        return downloader.fileName;
    }

    public static WebView getWebView(FirstPacketDownloader downloader) {
        return downloader.webView;
    }

    public static String getUrl(FirstPacketDownloader downloader) {
        return downloader.url;
    }

    /**
     * Opens the unzipped file at the URL's path, or returns null when it is not there.
     */
    public FileInputStream openStream(String url) {
        String path = Uri.parse(url).getPath();
        if (targetDir == null || path == null) {
            return null;
        }
        File file = new File(targetDir, path);
        if (!file.isFile()) {
            return null;
        }
        try {
            // Canonical paths resolve .. segments and symbolic links. Requiring the prefix
            // targetDir plus a separator rejects files that resolve outside targetDir, including a
            // sibling directory such as targetDir2.
            String base = new File(targetDir).getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(base)) {
                return null;
            }
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }
}

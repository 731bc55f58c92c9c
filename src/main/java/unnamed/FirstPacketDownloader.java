package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The game SDK's first-packet cache as the game's web client reads it: a game's files unzipped into
 * targetDir are served in place of the network while the cache is enabled.
 */
public class FirstPacketDownloader {

    public static boolean enabled;

    public String targetDir;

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
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}

/*
 * Opens a named asset, reads it whole through FileUtils.readStream and closes it by
 * try-with-resources.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file packaged in the app's assets.
 */
public class AssetUtils {
    /** The asset's text (UTF-8), or "" when it is missing. */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return FileUtils.readStream(in);
        } catch (IOException e) {
            return "";
        }
    }
}

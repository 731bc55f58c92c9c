/*
 * Implementations map a file path to a content Uri under the given authority.
 */
package unnamed;

import android.net.Uri;

/**
 * Gives the content URI of a downloaded file, for the installer.
 */
public interface UriProvider {
    Uri getUriForFile(String authority, String realFilePath);
}

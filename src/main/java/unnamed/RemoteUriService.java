/*
 * Maps a file path to a content Uri under the given authority, across processes; it may throw
 * RemoteException.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

/**
 * The remote side RemoteUriProvider asks for a file's content Uri.
 */
public interface RemoteUriService {
    Uri getUriForFile(String authority, String realFilePath) throws RemoteException;
}

/*
 * UriProvider that forwards each file-to-Uri conversion to a RemoteUriService.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

/**
 * 远程Uri转换器
 */

public final class RemoteUriProvider implements UriProvider {

    public final RemoteUriService remote;

    public RemoteUriProvider(RemoteUriService remote) {
        this.remote = remote;
    }

    @Override
    public Uri getUriForFile(String authority, String realFilePath) {
        Uri uri = null;
        try {
            uri = remote.getUriForFile(authority, realFilePath);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return uri;
    }

}

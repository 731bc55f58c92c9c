/*
 * Returns whether the parcelled request was handled; it may throw RemoteException across the
 * process boundary.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Handles a call in the downloader's process; true when it was handled.
 */
public interface RemoteCallHandler {
    boolean handle(ParcelWrapper request) throws RemoteException;
}

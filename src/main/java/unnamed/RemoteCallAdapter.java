/*
 * Forwards a CallRequest to a RemoteCallHandler after converting it with ParcelConverter; a
 * RemoteException is printed and returned as false.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallAdapter implements CallHandler {
    public final RemoteCallHandler remote;

    public RemoteCallAdapter(RemoteCallHandler remote) {
        this.remote = remote;
    }

    @Override
    public boolean handle(CallRequest callback) {
        try {
            return remote.handle(ParcelConverter.convert(callback));
        } catch (RemoteException exception) {
            exception.printStackTrace();
            return false;
        }
    }
}

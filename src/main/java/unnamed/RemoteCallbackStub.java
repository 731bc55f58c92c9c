/*
 * Binder stub that receives onRange calls and passes the two longs through unchanged to a
 * RemoteRangeHandler. The ParcelWrapper is converted with ParcelConverter first, and the handler's
 * boolean goes back to the caller.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackStub extends RemoteCallback.Stub {
    public final RemoteRangeHandler delegate;

    public RemoteCallbackStub(RemoteRangeHandler remoteRangeHandler) {
        this.delegate = remoteRangeHandler;
    }

    @Override
    public boolean onRange(long first, long second, ParcelWrapper parcelWrapper) throws RemoteException {
        return this.delegate.onRange(first, second, ParcelConverter.convert(parcelWrapper));
    }
}

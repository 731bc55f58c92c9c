/*
 * Binder interface: Stub unpacks transaction 1 into two longs and an optional ParcelWrapper, then
 * calls onRange in the receiving process. It writes back a no-exception marker followed by the
 * boolean result as an int.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The downloader's cross-process range callback: a call about a byte range (its two ends).
 */
public interface RemoteCallback extends IInterface {
    boolean onRange(long first, long second, ParcelWrapper request) throws RemoteException;

    /** The binder side, which answers in the process that made it. */
    abstract class Stub extends Binder implements RemoteCallback {
        public static final String DESCRIPTOR = "unnamed.RemoteCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so a lookup in the same process gets it
            // directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Code 1 is onRange: the two ends, then the request if one was written. */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's query for the interface name.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == 1) {
                // Throws SecurityException if the caller wrote a different interface token.
                data.enforceInterface(DESCRIPTOR);
                long first = data.readLong();
                long second = data.readLong();
                // The reading order must mirror the writer: first long, second long, then an int
                // flag where 0 means a null request.
                ParcelWrapper request = data.readInt() != 0 ? ParcelWrapper.CREATOR.createFromParcel(data) : null;
                boolean result = onRange(first, second, request);
                reply.writeNoException();
                // The boolean travels as 1 or 0 after the no-exception marker.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            // Any other code falls back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}

/*
 * Binder interface that asks, possibly across processes, how many chunks to use for a given total
 * length. Stub is the receiving side: it unpacks transaction code 1, calls the implementer's
 * getChunkCount and writes the count back. Proxy is the calling side: it packs the length, sends
 * code 1 and reads back the int. asInterface chooses between a same-process object and a Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 计算chunk数量策略的aidl接口
 */
public interface IChunkCntCalculator extends IInterface {
    int getChunkCount(long totalLength) throws RemoteException;

    abstract class Stub extends Binder implements IChunkCntCalculator {
        /**
         * Both sides must use the same descriptor: Proxy writes it as the interface token, and
         * onTransact enforces it, so a mismatch makes enforceInterface throw. queryLocalInterface
         * also matches on it.
         */
        private static final String DESCRIPTOR
                = "com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process yields its local implementation,
         * which is called directly; any other binder is wrapped in a Proxy.
         */
        public static IChunkCntCalculator asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IChunkCntCalculator) {
                return (IChunkCntCalculator) iin;
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the standard interface query with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Code 1 must match the code Proxy sends. The reply is written as a no-exception
                // marker, then the int, which is the order Proxy reads them.
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    long totalLength = data.readLong();
                    int chunkCount = getChunkCount(totalLength);
                    reply.writeNoException();
                    reply.writeInt(chunkCount);
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IChunkCntCalculator {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getChunkCount(long totalLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(totalLength);
                    // Flags 0 make this a blocking two-way call. readException rethrows a remote
                    // failure before the result is read.
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, so they are returned even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}

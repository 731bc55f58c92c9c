/*
 * Binder interface for a downloader's notification events, in the standard AIDL stub and proxy
 * form. A caller in another process gets a Proxy from Stub.asInterface, and the Proxy packs each
 * call into a Parcel and transacts it. In the serving process, Stub.onTransact unpacks the Parcel
 * and calls the implementation's onEvent, requestPause or getName. Proxy and Stub must agree on
 * transaction codes 1 to 3, on field order and on the interface descriptor written first in every
 * parcel.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadNotificationListener extends IInterface {

    public static abstract class Stub extends Binder implements DownloadNotificationListener {

        private static class Proxy implements DownloadNotificationListener {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            /**
             * Writes the int, then a 1 or 0 flag saying whether the data object follows, then both
             * strings; case 1 of onTransact reads them back in that same order. readException
             * rethrows a failure reported by the remote side.
             */
            @Override
            public void onEvent(int i, com.ss.android.socialbase.downloader.f.c data, String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    obtain.writeInt(i);
                    if (data != null) {
                        obtain.writeInt(1);
                        // The data object's writeToParcel lays out its own fields; the stub side
                        // rebuilds the object through CREATOR.
                        data.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both parcels go back to the pool whether or not the call threw.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean requestPause(boolean z) throws RemoteException {
                boolean z2 = true;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    obtain.writeInt(z ? 1 : 0);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    // The reply int is read as a boolean: 0 means false, and any other value means
                    // true.
                    if (obtain2.readInt() == 0) {
                        z2 = false;
                    }
                    return z2;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public String getName() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
        }

        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a Proxy that wraps the remote binder.
         */
        public static DownloadNotificationListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadNotificationListener)) ? new Proxy(iBinder) : (DownloadNotificationListener) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Each case first calls enforceInterface, which throws on a descriptor mismatch. It
            // then reads arguments in the proxy's write order, writes a no-exception marker and
            // finally writes any return value into the reply.
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    onEvent(parcel.readInt(), parcel.readInt() != 0 ? com.ss.android.socialbase.downloader.f.c.CREATOR.createFromParcel(parcel) : null, parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    boolean requestPause = requestPause(parcel.readInt() != 0);
                    parcel2.writeNoException();
                    parcel2.writeInt(requestPause ? 1 : 0);
                    return true;
                case 3:
                    parcel.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    String name = getName();
                    parcel2.writeNoException();
                    parcel2.writeString(name);
                    return true;
                // Binder's interface query code: the reply carries the descriptor string.
                case 1598968902:
                    parcel2.writeString("com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventAidlListener");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }
    }

    String getName() throws RemoteException;

    void onEvent(int i, com.ss.android.socialbase.downloader.f.c data, String str, String str2) throws RemoteException;

    boolean requestPause(boolean z) throws RemoteException;
}

/*
 * Binder interface of the downloader. Callers hold an ITaskDelegate and call start or stop with a
 * task, and each call returns a boolean.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.f.c;

/**
 * The downloader's cross-process task interface: start and stop a download task.
 */
public interface ITaskDelegate extends IInterface {
    boolean start(c task) throws RemoteException;

    boolean stop(c task) throws RemoteException;

    /** The binder side, which answers in the downloader's own process. */
    abstract class Stub extends Binder implements ITaskDelegate {
        /**
         * A Stub is its own binder, so passing it across processes passes this object.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}

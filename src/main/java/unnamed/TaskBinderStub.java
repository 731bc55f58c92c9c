/*
 * Binder stub for ITaskDelegate that forwards start and stop for a task to the wrapped
 * TaskDelegate and returns its result unchanged. It adds no checks of its own.
 */
package unnamed;

import android.os.RemoteException;

public final class TaskBinderStub extends ITaskDelegate.Stub {
    public final TaskDelegate delegate;

    public TaskBinderStub(TaskDelegate taskDelegate) {
        super();
        this.delegate = taskDelegate;
    }

    @Override
    public boolean start(com.ss.android.socialbase.downloader.f.c task) throws RemoteException {
        return this.delegate.start(task);
    }

    @Override
    public boolean stop(com.ss.android.socialbase.downloader.f.c task) throws RemoteException {
        return this.delegate.stop(task);
    }

}

/*
 * Binder interface for computing a retry delay across processes, in the standard AIDL
 * stub-and-proxy shape. The stub registers under a fixed descriptor string. asInterface returns
 * the local object when the binder is in the same process and otherwise wraps it in a proxy. The
 * proxy writes the descriptor and two ints into a parcel and sends transaction code 1. The stub
 * checks the descriptor, reads the ints in the same order, calls calculateDelay, and writes back a
 * no-exception marker followed by the long result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 计算重试延迟的接口。
 *
 */
public interface RetryDelayCalculator extends IInterface {
    /**
     * 计算重试延迟时间
     *
     * @return 延迟时间
     * @throws RemoteException RemoteException
     */
    long calculateDelay(int retryTime, int maxDelayTime) throws RemoteException;

    /**
     * Subclasses supply calculateDelay. The stub unmarshals incoming calls and serves as its own
     * binder.
     */
    abstract class RetryDelayStub extends Binder implements RetryDelayCalculator {

        /**
         * C'tor
         * 附加token
         */
        public RetryDelayStub() {
            // Registers this object for the descriptor so that queryLocalInterface on the same
            // binder returns it. The string must match the one used in asInterface and on both
            // transaction sides.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator");
        }

        /**
         * 分支判断：
         * queryLocalInterface非空：本地对象；queryLocalInterface为空：proxy代理
         *
         * @param obj interface
         * @return RetryDelayCalculator
         */
        public static RetryDelayCalculator asInterface(IBinder obj) {
            // A null binder yields a null interface.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator");
            // The instanceof check sends an object of another type registered under the same
            // descriptor to the proxy path instead of a bad cast.
            if (iin != null && iin instanceof RetryDelayCalculator) {
                return (RetryDelayCalculator) iin;
            }
            return new RetryDelayProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * 远程调用
         *
         * @param code        tag
         * @param data        入参
         * @param reply       回调
         * @param flags       flags
         * @return boolean
         * @throws RemoteException RemoteException
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query. Answering with the
                // string lets a caller check which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator");
                    return true;
                case 1:
                    // Throws SecurityException when the token written by the proxy does not match,
                    // rejecting calls made for another interface.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator");
                    // Java evaluates arguments left to right, so the first readInt becomes
                    // retryTime and the second maxDelayTime, matching the order the proxy writes
                    // them.
                    long result = this.calculateDelay(data.readInt(), data.readInt());
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before readLong.
                    reply.writeNoException();
                    // 写入返回值
                    reply.writeLong(result);
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * proxy：remote
         */
        private static class RetryDelayProxy implements RetryDelayCalculator {
            /**
             * Binder of the other side. Every call is sent through it.
             */
            public IBinder remote;

            /**
             * C'tor
             *
             * @param remote a remote
             */
            public RetryDelayProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * 通过远程调用计算延迟
             *
             * @param number 数值
             * @param bound  边界
             * @return value
             */
            @Override
            public long calculateDelay(int number, int bound) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                long result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IRetryDelayTimeAidlCalculator");
                    data.writeInt(number);
                    data.writeInt(bound);
                    // Flags 0 makes this a blocking two-way call, so reply is filled by the time
                    // transact returns.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception reported by the stub side before the result is read.
                    reply.readException();
                    result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return remote;
            }
        }

    }

}

/*
 * Client side of a one-call binder interface that sends a string and receives a string.
 * asInterface returns null for null, returns the local object when one is found under DESCRIPTOR,
 * and otherwise returns a Proxy. Proxy.query writes the interface token and the argument,
 * transacts with TRANSACTION_query, and reads the reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;

public interface IStringQuery extends IInterface {
    abstract class Stub extends Binder implements IStringQuery {
        // 内部类Proxy, Proxy类将实现具体的定义的跨进程通信的方法
        public static class Proxy implements IStringQuery {
            public IBinder remote;
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String query(String paramString) throws RemoteException {
                Parcel _data1 = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data1.writeInterfaceToken(StringDecoder.decryptString(new byte[]{}, 47));
                    _data1.writeString(paramString);
                    // transact returns false when the call was not handled. In that case, if
                    // DEFAULT_IMPL is set, query is called again through it, cast to Proxy.
                    boolean _status = remote.transact(Stub.TRANSACTION_query, _data1, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return ((Proxy) Stub.getDefaultImpl()).query(paramString);
                    }
                    // readException rethrows any failure reported by the remote side before the
                    // string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    // The finally block recycles both parcels on every path, including the
                    // fallback return and any exception.
                    _reply.recycle();
                    _data1.recycle();
                }
            }

            /**
             * This stays null unless it is set elsewhere. While it is null, a false transact
             * result falls through to reading the reply.
             */
            public static IStringQuery DEFAULT_IMPL;
        }

        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{}, 74);
        /**
         * The code is one above the first call code, and the receiving side must use the same
         * value.
         */
        static final int TRANSACTION_query = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static IStringQuery getDefaultImpl() {
            return Proxy.DEFAULT_IMPL;
        }

        public static IStringQuery asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IStringQuery)) {
                return (IStringQuery) iin;
            }
            return new Proxy(obj);
        }
    }
}

/*
 * Client side of a binder interface with one call that returns a version string. asInterface
 * yields null, the local object under DESCRIPTOR, or a Proxy. Proxy.getVersion sends only the
 * interface token. If transact reports the call as unhandled and DEFAULT_IMPL is set, getVersion
 * falls back to that implementation; otherwise it reads the reply.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public interface IVersionTwoQuery extends IInterface {
    abstract class Stub extends Binder implements IVersionTwoQuery {
        public static class Proxy implements IVersionTwoQuery {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return remote;
            }


            public String getVersion() throws RemoteException {
                Parcel _data1 = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data1.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{},166));
                    // transact returns false when the call was not handled, and that value drives
                    // the fallback check below.
                    boolean _status = remote.transact(Stub.TRANSACTION_getVersion, _data1, _reply, 0);

                    if (!_status && Stub.getDefaultImpl() != null) {
                        // The default implementation is cast to Proxy before the call. Its own
                        // transact result decides whether it falls back again.
                        return ((Proxy) Stub.getDefaultImpl()).getVersion();
                    }

                    // Any remote-side exception is rethrown here, before the string is read.
                    _reply.readException();
                    return _reply.readString();

                } finally {
                    // The finally block recycles both parcels on every path, including the
                    // fallback return.
                    _reply.recycle();
                    _data1.recycle();

                }
            }
            /**
             * Stays null unless assigned elsewhere, and while it is null the fallback branch is
             * never taken.
             */
            public static IVersionTwoQuery DEFAULT_IMPL;
        }

        private static final String DESCRIPTOR = StringDecoder.decryptString(new byte[]{},32);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static IVersionTwoQuery asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && ((iin instanceof IVersionTwoQuery)))) {
                return ((IVersionTwoQuery) iin);
            }
            return new Proxy(obj);
        }

        public static IVersionTwoQuery getDefaultImpl() {
            return Proxy.DEFAULT_IMPL;
        }
    }
}

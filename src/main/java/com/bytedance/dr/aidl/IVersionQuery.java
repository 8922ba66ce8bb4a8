/*
 * Client side of a binder interface with one call that returns a version string. asInterface
 * yields null, the in-process object found under DESCRIPTOR, or a Proxy. Proxy.getVersion writes
 * only the interface token, transacts with TRANSACTION_getVersion, checks for a remote exception
 * and reads the string.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public interface IVersionQuery extends IInterface {
    abstract class Stub extends Binder implements IVersionQuery {
        // 内部类Proxy, Proxy类将实现具体的定义的跨进程通信的方法
        public static class Proxy implements IVersionQuery {
            public IBinder remote;
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getVersion() throws RemoteException {
                String _result;
                Parcel _data1 = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data1.writeInterfaceToken(StringDecoder.decryptString(new byte[]{}, 233));
                    // The boolean result of transact is not checked, so there is no fallback path
                    // and the reply is read either way.
                    remote.transact(Stub.TRANSACTION_getVersion, _data1, _reply, 0);
                    // A failure reported by the remote side is thrown here, before the string is
                    // read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data1.recycle();
                }
                return _result;
            }
        }

        private static final String DESCRIPTOR = Base64Decryptor.decodeString(new byte[]{}, 83);
        /**
         * Uses the first call code, so the receiving side must dispatch on the same value.
         */
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);

        // 用于将服务端的Binder对象转换为客户端所需的AIDL接口类型的对象，并根据情况，
        // 返回不同的结果：当Client端与Server端 位与同一进程时，返回当前Binder本身；当位于不同进程的时候，返回Proxy对象
        public static IVersionQuery asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && ((iin instanceof IVersionQuery)))) {
                return ((IVersionQuery) iin);
            }
            return new Proxy(obj);
        }
    }
}

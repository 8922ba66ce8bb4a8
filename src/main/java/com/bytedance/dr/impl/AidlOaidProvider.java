/*
 * Fetches an identifier string from an external service reached through an explicit intent. It
 * plugs into BaseOaidService through a decoded name passed to the superclass, the bind intent, a
 * callback and getName. The callback converts the bound IBinder to IMarkerTwo. It then performs a
 * raw transaction with code 3 on the proxy's binder and reads back one string.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IMarkerTwo;

public final class AidlOaidProvider extends BaseOaidService<IMarkerTwo>{
    public AidlOaidProvider() {
        super(StringDecoder.decode(new byte[]{}, 120));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 115));
        intent.setComponent(new ComponentName(
                Base64Decryptor.decodeString(new byte[]{}, 23),
                Base64Decryptor.decodeString(new byte[]{}, 70)));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IMarkerTwo, String> createCallback() {
        // The anonymous ServiceCallback is raw, so its methods take and return Object, and it is
        // cast to the typed form here.
        return (ServiceConnector.ServiceCallback<IMarkerTwo, String>) new ServiceConnector.ServiceCallback() {
            @Override
            public Object asInterface(IBinder service) {
                return IMarkerTwo.Stub.asInterface(service);
            }

            @Override
            public Object query(Object arg) throws RemoteException {
                String str = null;
                IMarkerTwo identityService = (IMarkerTwo) arg;
                if (identityService == null) {
                    return str;
                }
                // This requires the proxy form that asInterface returns for a remote binder,
                // because the call goes straight to its remote field.
                IMarkerTwo.Stub.Proxy proxy2 = (IMarkerTwo.Stub.Proxy) identityService;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Binder checks this token against the interface descriptor before the service
                    // handles transaction code 3.
                    _data.writeInterfaceToken(Base64Decryptor.decodeString(new byte[]{}, 151));
                    proxy2.remote.transact(3, _data, _reply, 0);
                    // readException rethrows any exception the service wrote into the reply, so
                    // the string is read only after a successful call.
                    _reply.readException();
                    str = _reply.readString();
                    _reply.recycle();
                    _data.recycle();
                    return str;
                } catch (Throwable th) {
                    _reply.recycle();
                    _data.recycle();
                    throw th;
                }
            }
        };
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 219);
    }
}

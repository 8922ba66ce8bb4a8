/*
 * Describes one OAID source for the shared base service class: it supplies the explicit intent
 * naming the remote component to bind, and a callback that turns the returned binder into an
 * IVersionQuery proxy and reads the identifier from its getVersion call.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IVersionQuery;

import app.crypto.Base64Decryptor;

public final class ClassNameOaid extends BaseOaidService<IVersionQuery> {
    public ClassNameOaid() {
        super(Base64Decryptor.decodeString(new byte[]{}, 82));
    }

    @Override
    public ServiceConnector.ServiceCallback<IVersionQuery, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IVersionQuery, String>() {
            @Override
            public IVersionQuery asInterface(IBinder binder) {
                return IVersionQuery.Stub.asInterface(binder);
            }

            @Override
            public String query(IVersionQuery service) throws RemoteException {
                // The cast relies on asInterface having returned the Proxy type; a local Stub
                // implementation in the same process would throw ClassCastException here.
                return ((IVersionQuery.Stub.Proxy) service).getVersion();
            }
        };
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decryptString(new byte[]{}, 225), StringDecoder.decryptString(new byte[]{}, 2));
        return intent;
    }

    @Override
    public String getName() {
        return Base64Decryptor.decodeString(new byte[]{}, 68);
    }
}

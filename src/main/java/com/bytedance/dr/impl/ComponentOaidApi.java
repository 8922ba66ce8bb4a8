/*
 * Reads an advertising identifier from a system service that is bound through an explicit
 * component, as a BaseOaidService subclass specialised for the IMarker interface. buildIntent
 * names the target, and createCallback supplies the binder-to-interface conversion plus one raw
 * read transaction for ServiceConnector. The query path returns the string from the reply, or null
 * when no service interface is available.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.OO.oO.o.OoO;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IMarker;

import app.crypto.oOoo0O00;

public final class ComponentOaidApi extends BaseOaidService<IMarker> {

    public ComponentOaidApi() {
        super(OoO.oOoo0O00(new byte[]{}, 205));
    }

    @Override
    public Intent buildIntent(Context context) {
        // The intent names one component by package and class name, so no action or intent-filter
        // resolution is involved.
        Intent intent = new Intent();
        intent.setClassName(oOoo0O00.oOoo0O00(new byte[]{}, 2),
                oOoo0O00.oOoo0O00(new byte[]{}, 82));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IMarker, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IMarker, String>() {

            @Override
            public IMarker asInterface(IBinder iBinder) {
                return IMarker.Stub.asInterface(iBinder);
            }

            @Override
            public String query(IMarker mIService) throws RemoteException {
                String oaid = null;
                if (mIService != null) {
                    // The cast requires the interface to be the generated proxy, because the
                    // transaction goes straight to its remote binder.
                    IMarker.Stub.Proxy _aidl_proxy = (IMarker.Stub.Proxy) mIService;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(OoO.oOoo0O00(new byte[]{}, 105));
                        _aidl_proxy.remote.transact(1, _data, _reply, 0);
                        // readException rethrows any exception the service wrote before the string
                        // is read, so a failed call never yields a value.
                        _reply.readException();
                        oaid = _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                }
                return oaid;
            }
        };
    }

    @Override
    public String getName() {
        return oOoo0O00.oOoo0O00(new byte[]{}, 211);
    }
}

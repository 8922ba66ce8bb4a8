/*
 * Reads the identifier and the limit-tracking flag from a bound identity service in two
 * synchronous binder transactions, for ServiceOaidApi to pass to ServiceConnector.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.OO.oO.o.OoO;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.aidl.IIdentityService;

public class OaidServiceCallback implements ServiceConnector.ServiceCallback<IIdentityService, Pair<String, Boolean>> {
    @Override
    public IIdentityService asInterface(IBinder binder) {
        return IIdentityService.Stub.asInterface(binder);
    }

    @Override
    public Pair<String, Boolean> query(IIdentityService service) throws RemoteException {
        // Null tells the caller there is no result, and ServiceOaidApi then leaves its result
        // fields untouched.
        if (service == null) {
            return null;
        }
        String oaid = null;
        boolean enabled = false;
        // The cast requires the generated Proxy2 class, because each call below writes the
        // interface token and talks to its remote binder directly.
        IIdentityService.Stub.Proxy2 _aidl_proxy = (IIdentityService.Stub.Proxy2) service;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(OoO.oOoo0O00(new byte[]{-109, -4, -109, -80, -51, -100, -22, 40, 123, 57, 100, -115, -96, -124, -126, 112, -122, 119, -74, -74, 80, 39, -68, 27, 87, -3, -32, -31, 12, -64, 70, 12, 122, 35, 2, -38, 27, -111, 38, -109, -57, 50, 38, 6, -85, 35, 82, -16, 2, -68, 55, 65, 108}, 254));
            _aidl_proxy.remote.transact(1, _data, _reply, 0);
            _reply.readException();
            oaid = _reply.readString();

        } finally {
            _reply.recycle();
            _data.recycle();
        }
        // The second transaction runs only if the first succeeded, since a remote exception from
        // readException propagates out of query.
        Parcel _data2 = Parcel.obtain();
        Parcel _reply2 = Parcel.obtain();
        try {
            _data2.writeInterfaceToken(OoO.oOoo0O00(new byte[]{}, 176));
            _aidl_proxy.remote.transact(2, _data2, _reply2, 0);
            _reply2.readException();
            // The flag arrives as an int: 0 gives false, and any other value, such as 1, gives
            // true.
            enabled = (0 != _reply2.readInt());

        } finally {
            _reply2.recycle();
            _data2.recycle();
        }
        return new Pair<>(oaid, enabled);
    }

    public OaidServiceCallback(ServiceOaidApi api) {}
}

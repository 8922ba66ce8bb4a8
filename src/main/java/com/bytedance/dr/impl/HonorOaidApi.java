/*
 * Obtains an advertising identifier and a limit-tracking flag from a bound system service that
 * reports them through callback objects rather than in a transaction reply. getOaid binds through
 * ServiceConnector, using the intent from buildIntent and the callback from createCallback. query
 * hands the binders of the two final callback fields to the service in transactions 2 and 3.
 * getOaid then ignores the connector's return value and copies stringCallback.result and
 * booleanCallback.enabled into a fresh OaidResult, so those fields are the state shared between
 * query and getOaid.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.OO.oO.o.OoO;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IMarkerThree;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;

import app.crypto.oOoo0O00;

public class HonorOaidApi extends BaseOaidService<IMarkerThree> {

    public final HonorStringCallback stringCallback = new HonorStringCallback();
    public final HonorBooleanCallback booleanCallback = new HonorBooleanCallback();

    @Override
    public OaidApi.OaidResult getOaid(Context context) {
        Intent intent = buildIntent(context);
        ServiceConnector.ServiceCallback<IMarkerThree, String> callback = createCallback();
        // The return value is discarded, because the results are read from the callback fields
        // below.
        new ServiceConnector<>(context, intent, callback).connectAndGet();


        OaidApi.OaidResult oaidResult = new OaidApi.OaidResult();
        // Copies whatever the callbacks hold at this moment; if nothing was delivered, these are
        // the values the callbacks held before the call.
        oaidResult.oaid = stringCallback.result;
        oaidResult.limitTracking = booleanCallback.enabled;
        LoggerImpl.global().debug(OoO.oOoo0O00(new byte[]{}, 244),
                LogMessageBuilder.newBuilder(OoO.oOoo0O00(new byte[]{}, 194))
                        .append(oaidResult.oaid).toString()
        );
        return oaidResult;
    }

    public HonorOaidApi() {
        super(oOoo0O00.oOoo0O00(new byte[]{}, 244));
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(oOoo0O00.oOoo0O00(new byte[]{}, 57));
        intent.setPackage(OoO.oOoo0O00(new byte[]{}, 8));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<IMarkerThree, String> createCallback() {
        return new ServiceConnector.ServiceCallback<IMarkerThree, String>() {
            @Override
            public IMarkerThree asInterface(IBinder iBinder) {
                return IMarkerThree.Stub.asInterface(iBinder);
            }

            @Override
            public String query(IMarkerThree mIService) throws RemoteException {
                if (mIService == null) {
                    LoggerImpl.global().error(OoO.oOoo0O00(new byte[]{}, 196));
                } else {
                    HonorStringCallback honorStringCallback = stringCallback;
                    IMarkerThree.Stub.Proxy _aidl_proxy = (IMarkerThree.Stub.Proxy) mIService;
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(OoO.oOoo0O00(new byte[]{}, 153));
                        // Writes the callback's binder so the service can call back into this
                        // process; null is written when the callback has no binder.
                        if ((honorStringCallback != null ? honorStringCallback.asBinder() : null) == null) {
                            _data.writeStrongBinder(null);
                        } else {
                            _data.writeStrongBinder(honorStringCallback != null ? honorStringCallback.asBinder() : null);
                        }
                        // Transaction 2 carries only the string callback, and its reply holds no
                        // payload, just a possible remote exception.
                        _aidl_proxy.remote.transact(2, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                    HonorBooleanCallback honorBooleanCallback = booleanCallback;
                    Parcel _data2 = Parcel.obtain();
                    Parcel _reply2 = Parcel.obtain();
                    try {
                        _data2.writeInterfaceToken(OoO.oOoo0O00(new byte[]{}, 180));
                        if ((honorBooleanCallback != null ? honorBooleanCallback.asBinder() : null) == null) {
                            _data2.writeStrongBinder(null);
                        } else {
                            _data2.writeStrongBinder(honorBooleanCallback != null ? honorBooleanCallback.asBinder() : null);
                        }
                        // Transaction 3 registers the boolean callback the same way. It runs only
                        // after transaction 2 completes, since an exception from readException
                        // leaves the method before this point.
                        _aidl_proxy.remote.transact(3, _data2, _reply2, 0);
                        _reply2.readException();
                    } finally {
                        _reply2.recycle();
                        _data2.recycle();
                    }
                    // An empty string marks a completed call, because the real values arrive
                    // through the callbacks, not through this return value.
                    return "";
                }

                // Null is returned, after the error is logged, when no service interface was
                // obtained.
                return null;
            }
        };
    }

    @Override
    public String getName() {
        return oOoo0O00.oOoo0O00(new byte[]{}, 8);
    }
}

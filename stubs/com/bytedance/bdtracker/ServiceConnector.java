// Stand-in for the Pangle SDK's com.bytedance.bdtracker.ServiceConnector (the SDK is not in this build): binds the identity
// service named by the intent and asks it through the callback. No device identity service is reachable here, so the
// binding is not made and connectAndGet answers null.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class ServiceConnector<T, R> {
    public final Context context;
    public final Intent intent;
    public final ServiceCallback<T, R> callback;

    public ServiceConnector(Context context, Intent intent, ServiceCallback<T, R> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public R connectAndGet() {
        return null;
    }

    public interface ServiceCallback<T, R> {
        T asInterface(IBinder binder);

        R query(T service) throws RemoteException;
    }
}

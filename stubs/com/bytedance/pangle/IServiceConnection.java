// Stand-in for the Pangle SDK's com.bytedance.pangle.IServiceConnection (the SDK is not in this build): the binder-side
// service connection of a plugin client (an AIDL interface: its calls may throw RemoteException).
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public class IServiceConnection {
    public IServiceConnection() {
    }
    public void connected(ComponentName name, IBinder service) throws RemoteException {
    }
    public int getConnectionId() throws RemoteException {
        return System.identityHashCode(this);
    }
}

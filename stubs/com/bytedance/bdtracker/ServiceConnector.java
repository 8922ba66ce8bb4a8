// Stand-in for the Pangle SDK's com.bytedance.bdtracker.ServiceConnector (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class ServiceConnector {
    public ServiceConnector() {
    }
    public com.bytedance.dr.aidl.IMarkerFour getInterface(android.os.IBinder a0) {
        return null;
    }
    public java.lang.String invoke(com.bytedance.dr.aidl.IMarkerFour a0) {
        return null;
    }
    public interface ServiceCallback<T0, T1> {
        default com.bytedance.dr.aidl.IMarker asInterface(android.os.IBinder a0) {
            return null;
        }
        default android.util.Pair<java.lang.String, java.lang.Boolean> fetch(com.bytedance.dr.aidl.IIdentityService a0) throws android.os.RemoteException {
            return null;
        }
        default java.lang.String fetch(com.bytedance.dr.aidl.IMarker a0) throws android.os.RemoteException {
            return null;
        }
        default java.lang.String fetch(com.bytedance.dr.aidl.IMarkerThree a0) throws android.os.RemoteException {
            return null;
        }
        default com.bytedance.dr.aidl.IVersionQuery getInterface(android.os.IBinder a0) {
            return null;
        }
        default java.lang.String invoke(com.bytedance.dr.aidl.IVersionQuery a0) throws android.os.RemoteException {
            return null;
        }
        default java.lang.Object query(java.lang.Object a0) throws android.os.RemoteException {
            return null;
        }
    }
}

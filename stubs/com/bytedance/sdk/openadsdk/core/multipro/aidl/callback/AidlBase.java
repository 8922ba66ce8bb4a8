// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.AidlBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class AidlBase {
    public AidlBase() {
    }
    public void dispatch(java.lang.String a0, java.lang.String a1) throws android.os.RemoteException {
    }
    public void dispatch(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) throws android.os.RemoteException {
    }
    public void invoke(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) throws android.os.RemoteException {
    }
    public android.os.Bundle query(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) throws android.os.RemoteException {
        return null;
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdBroadcastListener a1) throws android.os.RemoteException {
    }
    public void register(java.lang.String a0, com.bytedance.sdk.openadsdk.core.MultiProcessCallback a1) throws android.os.RemoteException {
    }
    public void registerCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdEventCallback a1) throws android.os.RemoteException {
    }
    public void registerCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.AdQueryCallback a1) throws android.os.RemoteException {
    }
    public void unregister(java.lang.String a0, com.bytedance.sdk.openadsdk.core.MultiProcessCallback a1) throws android.os.RemoteException {
    }
}

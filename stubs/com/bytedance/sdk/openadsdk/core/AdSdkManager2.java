// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSdkManager2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager2 {
    public AdSdkManager2() {
    }
    public void registerCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackStub a1) throws android.os.RemoteException {
    }
    public java.lang.Object registerPermissionCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.multipro.aidl.CallbackBroadcaster.PermissionCallbackStub a1) {
        return null;
    }
    public void reportEvent(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) {
    }
    public void sendPermissionResult(java.lang.String a0, java.lang.Object a1) {
    }
    public void sendPermissionResult(java.lang.String a0, java.lang.String a1) {
    }
    public void sendTrackEvent(java.lang.String a0, java.lang.String a1, long a2, long a3, java.lang.String a4, java.lang.String a5) {
    }
    public void unregisterCallback(java.lang.String a0, com.bytedance.sdk.openadsdk.core.MultiProcessCallback a1) throws android.os.RemoteException {
    }
    public static class AdSdkManagerFactory {
        public static com.bytedance.sdk.openadsdk.core.AdSdkManager2 asInterface(android.os.IBinder a0) {
            return null;
        }
    }
    public android.os.Bundle call(java.lang.String a0, java.lang.String a1, android.os.Bundle a2) {
        return null;
    }
}

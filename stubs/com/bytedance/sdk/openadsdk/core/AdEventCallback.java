// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdEventCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Each callback method has an empty body, and so does each method of the nested Stub. Only
 * asBinder does work: it returns the same Binder, created once per instance.
 */
public class AdEventCallback implements android.os.IInterface {
    public AdEventCallback() {
    }
    public void onAdInfo(boolean a0, int a1, java.lang.Object a2, int a3, java.lang.Object a4) {
    }
    public void onClicked() {
    }
    public void onClosed() {
    }
    public void onCompleted() {
    }
    public void onFailed() {
    }
    public void onRemoved() {
    }
    public void onShown() {
    }
    public void onSkipped() {
    }
    public void onData(boolean a0, int a1, android.os.Bundle a2) {
    }
    private final android.os.Binder binder = new android.os.Binder();
    public android.os.IBinder asBinder() {
        return binder;
    }
    public static class Stub {
        public Stub() {
        }
        public void onClick() throws android.os.RemoteException {
        }
        public void onClose() throws android.os.RemoteException {
        }
        public void onEvent(boolean a0, int a1, java.lang.String a2, int a3, java.lang.String a4) throws android.os.RemoteException {
        }
        public void onEventBundle(boolean a0, int a1, android.os.Bundle a2) {
        }
        public void onPause() throws android.os.RemoteException {
        }
        public void onPlay() throws android.os.RemoteException {
        }
        public void onShow() throws android.os.RemoteException {
        }
        public void onSkip() throws android.os.RemoteException {
        }
        public void release() throws android.os.RemoteException {
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.MultiProcessCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class MultiProcessCallback extends com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcaster.Item implements android.os.IInterface {
    public MultiProcessCallback() {
    }
    public void onCustom(java.lang.String a0, java.lang.String a1) {
    }
    public void onEvent(long a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onFailure(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onProgress(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onStart() {
    }
    public void onSuccess(long a0, long a1, java.lang.String a2, java.lang.String a3) {
    }
    @Override
    public android.os.IBinder asBinder() {
        return null;
    }
}

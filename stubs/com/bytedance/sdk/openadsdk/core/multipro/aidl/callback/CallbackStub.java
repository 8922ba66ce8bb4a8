// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackStub (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

public class CallbackStub extends com.bytedance.sdk.openadsdk.core.MultiProcessCallback {
    public CallbackStub() {
    }
    public CallbackStub(com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2 a0) {
    }
}

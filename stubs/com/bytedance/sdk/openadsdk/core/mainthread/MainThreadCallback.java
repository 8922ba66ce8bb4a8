// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.mainthread.MainThreadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.mainthread;

public class MainThreadCallback {
    public MainThreadCallback() {
    }
}

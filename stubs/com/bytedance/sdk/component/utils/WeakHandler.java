// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.WeakHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class WeakHandler {
    public WeakHandler() {
    }
    public void postAtFrontOfQueue(java.lang.Object a0) {
    }
    public void sendMessageDelayed(android.os.Message a0, int a1) {
    }
    public interface Callback {
        boolean prepareDownload(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2);
    }
    public interface IHandler {
    }
}

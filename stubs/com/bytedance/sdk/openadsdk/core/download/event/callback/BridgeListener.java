// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.event.callback.BridgeListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.event.callback;

public class BridgeListener {
    public BridgeListener() {
    }
    public boolean onEvent(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) {
        return false;
    }
}

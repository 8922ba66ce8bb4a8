// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.device.BridgeHost (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class BridgeHost {
    public BridgeHost() {
    }
    public void onTimeout(int a0, java.lang.String a1) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.bridge.BridgeState (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.bridge;

public class BridgeState {
    public static boolean pending;
    public BridgeState() {
    }
}

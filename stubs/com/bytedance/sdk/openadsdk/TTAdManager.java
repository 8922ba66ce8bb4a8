// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdManager() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdSdk (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public TTAdSdk() {
    }
    public static com.bytedance.sdk.openadsdk.TTAdManager getAdManager() {
        return null;
    }
}

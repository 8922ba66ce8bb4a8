// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdManager (the SDK is not in this build): it makes the
// plain ad service for a context.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    public TTAdManager() {
    }

    public TTAdNative createAdNative(android.content.Context context) {
        return new TTAdNative(context);
    }

    public String getSDKVersion() {
        return "";
    }
}

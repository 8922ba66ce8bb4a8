// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdManagerProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdManagerProvider {
    public AdManagerProvider() {
    }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() {
        return null;
    }
    public static void sendEvent(java.lang.String a0, org.json.JSONObject a1) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache3.ConfigCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache3;

public class ConfigCache {
    public ConfigCache() {
    }
    public static boolean readBooleanFlag(java.util.Map a0) {
        return false;
    }
    public static void sendPreloadRequest(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.util.Map a1, java.lang.String a2, java.util.Map a3, java.lang.String a4, java.util.Map a5) {
    }
}

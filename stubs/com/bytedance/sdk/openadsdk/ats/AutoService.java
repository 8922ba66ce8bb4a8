// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ats.AutoService (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() {
    }
    public static com.bytedance.sdk.openadsdk.core.plugin.AdPluginService get(java.lang.Class<com.bytedance.sdk.openadsdk.core.plugin.AdPluginService> a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.plugin.AdPluginService getService(java.lang.Class<com.bytedance.sdk.openadsdk.core.plugin.AdPluginService> a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.plugin.AdPluginService load(java.lang.Class<com.bytedance.sdk.openadsdk.core.plugin.AdPluginService> a0) {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.PluginHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginHelper {
    public PluginHelper() {
    }
    public static java.lang.String findFallbackValue(java.lang.String a0) {
        return null;
    }
    public static java.lang.String findValue(java.lang.String a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginHelper getInstance(java.lang.Object a0) {
        return null;
    }
    public void registerListener(com.bytedance.sdk.openadsdk.TTPluginListener a0) {
    }
}

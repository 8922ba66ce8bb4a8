// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.PluginHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginHelper {
    public PluginHelper() {
    }
    public static com.bytedance.sdk.openadsdk.core.plugin.PluginHelper getInstance() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}

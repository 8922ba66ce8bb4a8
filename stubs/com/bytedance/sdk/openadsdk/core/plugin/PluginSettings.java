// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.PluginSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginSettings {
    public PluginSettings() {
    }
    public static com.bytedance.sdk.openadsdk.core.plugin.PluginSettings getInstance() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}

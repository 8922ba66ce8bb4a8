// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.PluginSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginSettings {
    public PluginSettings() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

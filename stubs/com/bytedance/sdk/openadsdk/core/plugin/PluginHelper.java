// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.PluginHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginHelper {
    public PluginHelper() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

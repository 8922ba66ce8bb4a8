// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.PluginReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginReporter {
    public PluginReporter() {
    }
    public static void report(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.PluginContextWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginContextWrapper {
    public PluginContextWrapper() {
    }
    public PluginContextWrapper(android.content.Context a0) {
    }
}

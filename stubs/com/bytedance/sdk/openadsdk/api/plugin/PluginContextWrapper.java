// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.PluginContextWrapper: a ContextWrapper around the host context.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginContextWrapper extends android.content.ContextWrapper {
    public PluginContextWrapper() {
        super(null);
    }
    public PluginContextWrapper(android.content.Context a0) {
        super(a0);
    }
}

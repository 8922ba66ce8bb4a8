// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.plugin.EventArgs (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class EventArgs {
    public EventArgs() {
    }
    public EventArgs(android.util.SparseArray<java.lang.Object> values, int type) {
    }
    public java.lang.String getEventName() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.bridge.PluginValueParser getParser() {
        return null;
    }
}

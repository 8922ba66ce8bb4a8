// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.PluginLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PluginLoader {
    public PluginLoader() {
    }
    public boolean isLoaded() {
        return false;
    }
    public java.lang.Object load(android.content.Context a0, com.bykv.vk.openvk.api.proto.PluginValueSet a1, java.lang.Object a2) {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.PluginLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PluginLoader {
    public PluginLoader() {
    }
    public java.lang.Object isLoaded() {
        return null;
    }
}

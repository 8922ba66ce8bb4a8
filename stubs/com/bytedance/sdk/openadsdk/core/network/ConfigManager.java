// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.network.ConfigManager getInstance() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetClient() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetConfig() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.network.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.network;

public class ConfigManager {
    private static final com.bytedance.sdk.openadsdk.core.network.ConfigManager INSTANCE = new com.bytedance.sdk.openadsdk.core.network.ConfigManager();
    private com.bytedance.sdk.component.network.ComponentClient netClient;
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.network.ConfigManager getInstance() {
        return INSTANCE;
    }
    public synchronized com.bytedance.sdk.component.network.ComponentClient getNetClient() {
        if (netClient == null) {
            netClient = new com.bytedance.sdk.component.network.ComponentClient.Builder().build();
        }
        return netClient;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetConfig() {
        return null;
    }
}

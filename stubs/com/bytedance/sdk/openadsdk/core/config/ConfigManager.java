// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.config.ConfigManager getInstance() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetClient() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config2.ConfigProvider getConfig() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetProvider() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.manager.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.manager;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.manager.ConfigManager getInstance() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getClient() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetwork() {
        return null;
    }
}

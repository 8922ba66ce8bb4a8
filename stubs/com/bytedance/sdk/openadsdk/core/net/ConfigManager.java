// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.net.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.net.ConfigManager get() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.net.ConfigManager getInstance() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetClient() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getHttpClient() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.manager.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.manager;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.manager.ConfigManager getInstance() {
        return null;
    }
    public java.lang.Object getClient() {
        return null;
    }
    public java.lang.Object getNetwork() {
        return null;
    }
}

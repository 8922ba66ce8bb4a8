// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.manager.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.manager;

public class ConfigManager {
    public ConfigManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

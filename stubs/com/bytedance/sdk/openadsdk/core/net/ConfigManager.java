// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.net.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class ConfigManager {
    public ConfigManager() {
    }
    public static java.lang.Object get() {
        return null;
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.settings.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.settings.ConfigManager getInstance() {
        return null;
    }
    public com.bytedance.sdk.component.network.ComponentClient getNetworkModule() {
        return null;
    }
    public java.lang.Object getNetwork() {
        return null;
    }
    public Settings getSettings() {
        return settings;
    }
    public com.bytedance.sdk.component.network.ComponentClient getHttpClient() {
        return null;
    }
    private final Settings settings = new Settings();
    // The settings the server sent; none has been sent here.
    public static class Settings {
        public java.lang.Object getUploadConfig() {
            return null;
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.media.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.media;

public class ConfigManager {
    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.media.ConfigManager getInstance() {
        return null;
    }
    public java.lang.Object getImageLoader() {
        return null;
    }
}

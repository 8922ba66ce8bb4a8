// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.media.ConfigManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.media;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final com.bytedance.sdk.openadsdk.core.image.ImageLoader imageLoader = new com.bytedance.sdk.openadsdk.core.image.ImageLoader();

    public ConfigManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.media.ConfigManager getInstance() {
        return INSTANCE;
    }
    public com.bytedance.sdk.openadsdk.core.image.ImageLoader getImageLoader() {
        return imageLoader;
    }
}

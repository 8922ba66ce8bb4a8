// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.SdkContext (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Most static accessors return null, and init ignores its context; getSettings, getConfigManager
 * and getSdkSettings share one SdkSettings, while getTrackSender, getValueCache and
 * getMaterialManager each return a single instance made at class load.
 */
public class SdkContext {
    public SdkContext() {
    }
    public static com.bytedance.sdk.openadsdk.core.SdkContext get() {
        return null;
    }
    public static <T extends com.bytedance.sdk.openadsdk.core.config2.ConfigProvider> T getAdConfig() {
        return null;
    }
    public static <T> com.bytedance.sdk.openadsdk.core.AdLoader<T> getAdLoader() {
        return null;
    }
    /**
     * Returns null, unlike getSdkSettings and getConfigManager, which give the shared SdkSettings.
     */
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getAdSdkConfig() {
        return null;
    }
    public static <T extends com.bytedance.sdk.openadsdk.core.config2.ConfigProvider> T getConfig() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getConfigManager() {
        return getSettings();
    }
    public static java.lang.Object getConfigValue(int a0) {
        return null;
    }
    public static android.content.Context getContext() {
        return null;
    }
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getInstance() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.MaterialManager getMaterialManager() {
        return MATERIAL_MANAGER;
    }
    public static java.lang.Object getPluginById(int a0) {
        return null;
    }
    public static java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getPluginFunction(int a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSdkSettings() {
        return getSettings();
    }
    private static final com.bytedance.sdk.openadsdk.core.settings.SdkSettings SETTINGS = new com.bytedance.sdk.openadsdk.core.settings.SdkSettings();
    public static com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings() {
        return SETTINGS;
    }
    public static com.bytedance.sdk.openadsdk.core.config2.ConfigParser getSettingsStore() {
        return null;
    }
    private static final com.bytedance.sdk.openadsdk.core.TrackSender TRACK_SENDER = new com.bytedance.sdk.openadsdk.core.TrackSender();
    public static com.bytedance.sdk.openadsdk.core.TrackSender getTrackSender() {
        return TRACK_SENDER;
    }
    private static final com.bytedance.sdk.openadsdk.core.ValueCache VALUE_CACHE = new com.bytedance.sdk.openadsdk.core.ValueCache();
    public static com.bytedance.sdk.openadsdk.core.ValueCache getValueCache() {
        return VALUE_CACHE;
    }
    public static void init(android.content.Context a0) {
    }
    public boolean isDeviceInfoEnabled() {
        return false;
    }
    public int getDailyLimit() {
        return 0;
    }
    public org.json.JSONObject getVendorConfig() {
        return null;
    }
    public boolean isBroadcastEnabled() {
        return false;
    }
    private static final com.bytedance.sdk.openadsdk.core.MaterialManager MATERIAL_MANAGER = new com.bytedance.sdk.openadsdk.core.MaterialManager();
}

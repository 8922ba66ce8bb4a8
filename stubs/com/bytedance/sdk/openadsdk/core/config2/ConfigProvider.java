// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public interface ConfigProvider {
    default java.lang.String buildPrefsKey(java.lang.Object a0) {
        return null;
    }
    default java.lang.String buildPrefsKey(java.lang.String a0) {
        return null;
    }
    default java.lang.Object getAuCount() {
        return null;
    }
    java.util.Set<java.lang.String> getBlockedKeys();
    int getCacheCount();
    java.lang.String getCacheDir();
    default java.lang.Object getCacheStore() {
        return null;
    }
    org.json.JSONObject getConfigJson2();
    int getCurrentScene();
    default java.lang.String getDefaultStoreName() {
        return null;
    }
    org.json.JSONObject getExtraConfig2();
    long getLastUpdateTime();
    int getLoadTimeout();
    int getMinSize();
    int getPoolSize();
    default java.lang.Object getPreferences() {
        return null;
    }
    int getPriority();
    float getRatio2();
    int getRetryCount2();
    int getRetryLimit2();
    default java.lang.Object getSecondaryStore() {
        return null;
    }
    com.bytedance.sdk.openadsdk.core.config2.ConfigEntry getSettings();
    default java.lang.Object getSharedStore() {
        return null;
    }
    default java.lang.String getStoreName() {
        return null;
    }
    int getStoredVersion();
    boolean hasCachedConfig(java.lang.String a0);
    boolean isAllowSkip();
    boolean isAutoLoad();
    boolean isIgnored(java.lang.String a0);
    boolean isOfflineMode();
    boolean isPrecache();
    boolean isPreload();
    boolean isSwitchOn2();
    default void notifyStateChanged() {
    }
    void parseConfig2(org.json.JSONObject a0);
    default void refreshDerived() {
    }
    void reloadConfig();
    boolean shouldSkip(java.lang.String a0);
    default void syncState() {
    }
    void updateFromJson(org.json.JSONObject a0);
    default boolean isReady() {
        return false;
    }
    default int getPreloadMode() {
        return 0;
    }
    default int getStorageMode() {
        return 0;
    }
    default int getMaxCacheSizeMb() {
        return 0;
    }
    default int getMaxEntrySizeMb() {
        return 0;
    }
    default int getRetryCount() {
        return 0;
    }
    default java.util.Set<java.lang.String> getAllowedKeys() {
        return java.util.Collections.emptySet();
    }
    default java.lang.String getBaseUrl() {
        return null;
    }
    default boolean isArmorSupported() {
        return false;
    }
    default boolean isCrEnabled() {
        return false;
    }
    default com.bytedance.sdk.openadsdk.core.model.DbCache getDbCache() {
        return null;
    }
    default boolean isCacheEnabled() {
        return false;
    }
    boolean isDebugEnabled();
    boolean isLogEnabled();
    boolean isRestricted();
    default boolean isExtraEnabled() {
        return false;
    }
    default boolean isUploadSuccessEnabled() {
        return false;
    }
    default int getMaxCount() {
        return 0;
    }
    default int getMinCount() {
        return 0;
    }
    com.bytedance.sdk.openadsdk.core.config2.CacheEntry getEntry(java.lang.String a0);
    com.bytedance.sdk.openadsdk.core.config2.CacheEntry fetchEntry(java.lang.String a0);
    com.bytedance.sdk.openadsdk.core.config.AdSdkResult getAdModel();
    boolean isLoadEnabled();
    default java.lang.Object getProbeConfig() {
        return null;
    }
}

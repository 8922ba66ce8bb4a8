// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.settings.SdkSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

/**
 * Every getter here returns a fixed value (false, 0, null, or an empty array from getClassNames)
 * and ignores any argument, such as a slot key or type. Every feature check therefore reads as off
 * and every limit, timeout and count as zero, and callers must handle null from the string and
 * JSON getters.
 */
public class SdkSettings {
    public SdkSettings() {
    }
    public int getDeepLinkCheckLimit() {
        return 0;
    }
    public java.util.List<java.lang.String> getDeepLinkCheckList() {
        return null;
    }
    public java.lang.String getShareDomain() {
        return null;
    }
    public boolean isDeepLinkCheckDisabled() {
        return false;
    }
    public long getCacheInterval(java.lang.String a0) {
        return 0;
    }
    public boolean isCacheCheckEnabled() {
        return false;
    }
    public int getMaterialMode(int a0) {
        return 0;
    }
    public boolean isWifiRequired(java.lang.String a0) {
        return false;
    }
    public boolean isClickCheckEnabled() {
        return false;
    }
    public boolean useAsyncLifecycleHandler() {
        return false;
    }
    public boolean isSlotEnabled(java.lang.String a0) {
        return false;
    }
    public boolean isPreferredSlot(java.lang.String a0) {
        return false;
    }
    public java.lang.String getBaseUrl() {
        return null;
    }
    public int getInterceptSwitch() {
        return 0;
    }
    public int getOnlyWifi() {
        return 0;
    }
    public int getSyncFetchSwitch() {
        return 0;
    }
    public int getDispatchMode() {
        return 0;
    }
    public int getMaxCacheCount() {
        return 0;
    }
    public boolean isAdaptiveEnabled() {
        return false;
    }
    public boolean isNativeExpressEnabled() {
        return false;
    }
    public org.json.JSONObject getPolicyConfig() {
        return null;
    }
    public boolean isFeatureEnabled() {
        return false;
    }
    public boolean isParamReportEnabled() {
        return false;
    }
    public int getNetworkSwitch(int a0) {
        return 0;
    }
    public boolean isExtendedPolicy() {
        return false;
    }
    public long getUploadTimeout() {
        return 0;
    }
    public int getMaxRetryCount() {
        return 0;
    }
    public org.json.JSONObject getSampleConfig() {
        return null;
    }
    public boolean isClearTaskScheme(java.lang.String a0) {
        return false;
    }
    public boolean isAdDataCacheEnabled() {
        return false;
    }
    public java.lang.String getApiDomain() {
        return null;
    }
    public java.lang.String getBackupDomain() {
        return null;
    }
    public boolean isFileCheckEnabled() {
        return false;
    }
    public java.lang.String getAllowedHostsConfig() {
        return null;
    }
    public int getRenderModeSetting() {
        return 0;
    }
    public int getNetworkPolicy(int a0) {
        return 0;
    }
    public boolean isBrowserQueryEnabled() {
        return false;
    }
    public boolean isSwitchListEnabled() {
        return false;
    }
    public com.bytedance.sdk.openadsdk.core.config.JsonWrapper getScriptConfig() {
        return null;
    }
    public boolean isAudioFocusEnabled() {
        return false;
    }
    public int getCacheStorageType() {
        return 0;
    }
    public java.lang.String[] getClassNames() {
        return new java.lang.String[0];
    }
    public boolean isEventEnabled() {
        return false;
    }
    public boolean isCollectEnabled() {
        return false;
    }
    public java.lang.String getSignature() {
        return null;
    }
    public org.json.JSONObject getPreloadConfig() {
        return null;
    }
    public boolean isPreloadEnabled() {
        return false;
    }
    public boolean isVideoTypeEnabled(java.lang.String adType) {
        return false;
    }
    public boolean isSplashSlotEnabled(java.lang.String slotKey) {
        return false;
    }
    public boolean isSplashCacheable(int slotType) {
        return false;
    }
    public boolean isDbEnabled() {
        return false;
    }
}

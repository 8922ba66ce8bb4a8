// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.kv.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public java.lang.Object addDislikeOptions(com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup a0, java.util.ArrayList<com.bytedance.sdk.openadsdk.api.model.dislike.FilterWord> a1) {
        return null;
    }
    public java.lang.Object canInit(android.content.Context a0) {
        return null;
    }
    public java.lang.Object canRefresh(android.content.Context a0) {
        return null;
    }
    public java.lang.Object canShowAt(android.app.Activity a0) {
        return null;
    }
    public void clear() {
    }
    public java.lang.Object convert(com.bytedance.sdk.openadsdk.model.ad.request.AdRequest a0) {
        return null;
    }
    public java.lang.Object fetchCacheEntry(java.lang.String a0) {
        return null;
    }
    public float get(java.lang.String a0, float a1) {
        return 0f;
    }
    public int get(java.lang.String a0, int a1) {
        return 0;
    }
    public java.lang.String get(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object get(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
        return null;
    }
    public long get(java.lang.String a0, long a1) {
        return 0L;
    }
    public java.util.Map getAll() {
        return null;
    }
    public java.lang.Object getApiHandler() {
        return null;
    }
    public boolean getAppContext() {
        return false;
    }
    public java.lang.String getAppId() {
        return null;
    }
    public java.lang.Object getAppName() {
        return null;
    }
    public java.lang.Object getAppState() {
        return null;
    }
    public java.lang.Object getAppVersion() {
        return null;
    }
    public java.lang.Object getBackgroundStateProvider() {
        return null;
    }
    public java.lang.Object getBlankScreenDetector() {
        return null;
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public java.lang.Object getBridge() {
        return null;
    }
    public java.lang.Object getBridgeFunction() {
        return null;
    }
    public java.lang.Object getCacheEntry(java.lang.String a0) {
        return null;
    }
    public java.lang.Object getCommonParam() {
        return null;
    }
    public java.lang.Object getConfig(int a0) {
        return null;
    }
    public java.lang.Object getConfigJson() {
        return null;
    }
    public java.lang.Object getConfigProvider() {
        return null;
    }
    public java.lang.Object getContextFunction() {
        return null;
    }
    public java.lang.Object getConverter(int a0) {
        return null;
    }
    public java.lang.Object getCrashFlags() {
        return null;
    }
    public java.lang.Object getCustomTag() {
        return null;
    }
    public java.lang.Object getDebugDomain() {
        return null;
    }
    public java.lang.Object getDefaultSource() {
        return null;
    }
    public java.lang.Object getDeviceProfile() {
        return null;
    }
    public java.lang.String getDispatchRate() {
        return null;
    }
    public java.lang.Object getDispatcher() {
        return null;
    }
    public java.lang.Object getDisplayPolicy() {
        return null;
    }
    public java.lang.Object getDownloadConfig() {
        return null;
    }
    public java.lang.Object getDownloadMode() {
        return null;
    }
    public java.lang.Object getEventHandler() {
        return null;
    }
    public java.lang.Object getEventSender() {
        return null;
    }
    public java.lang.Object getExtraData() {
        return null;
    }
    public java.lang.Object getExtraInfo() {
        return null;
    }
    public float getFloat(java.lang.String a0, float a1) {
        return 0f;
    }
    public java.lang.Object getFunction(int a0) {
        return null;
    }
    public java.lang.Object getHostFunction() {
        return null;
    }
    public java.lang.Object getInitConfig() {
        return null;
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public java.lang.Object getInterceptor() {
        return null;
    }
    public java.lang.Object getLifecycleTracker() {
        return null;
    }
    public java.lang.Object getLiveContext() {
        return null;
    }
    public java.lang.Object getLiveFunction() {
        return null;
    }
    public java.lang.Object getLocationConfig() {
        return null;
    }
    public long getLong(java.lang.String a0, int a1) {
        return 0L;
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public java.lang.Object getMaxDailyShows() {
        return null;
    }
    public int getMaxVideoCacheCount() {
        return 0;
    }
    public java.lang.Object getPluginConfig() {
        return null;
    }
    public java.lang.Object getPluginConfigs() {
        return null;
    }
    public java.lang.Object getPoolSettings() {
        return null;
    }
    public java.lang.Object getPrimaryInfo() {
        return null;
    }
    public java.lang.Object getPrivacyConfig() {
        return null;
    }
    public boolean getQueryFunction() {
        return false;
    }
    public java.lang.Object getRequestHandler() {
        return null;
    }
    public java.lang.Object getRuntimeInfo() {
        return null;
    }
    public java.lang.Object getSchemeSet() {
        return null;
    }
    public java.lang.Object getSdkInfo() {
        return null;
    }
    public java.lang.Object getSdkMode() {
        return null;
    }
    public java.lang.Object getSdkState() {
        return null;
    }
    public java.lang.Object getSdkVersion() {
        return null;
    }
    public java.lang.Object getSecondaryInfo() {
        return null;
    }
    public java.lang.Object getSettingValue() {
        return null;
    }
    public java.lang.Object getSettings() {
        return null;
    }
    public java.lang.Object getStatusHolder() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet<java.lang.String> a1) {
        return null;
    }
    public java.lang.Object getSwitchConfig() {
        return null;
    }
    public java.lang.Object getTargetSdkVersion() {
        return null;
    }
    public java.lang.Object getTestConfig() {
        return null;
    }
    public java.lang.Object getTrackingId() {
        return null;
    }
    public java.lang.Object getTypeName(int a0) {
        return null;
    }
    public java.lang.Object getUserId() {
        return null;
    }
    public java.lang.Object getWebResourceCache() {
        return null;
    }
    public java.lang.Object isAdAllowed() {
        return null;
    }
    public java.lang.Object isAdAllowed(boolean a0) {
        return null;
    }
    public java.lang.Object isAdEnabled() {
        return null;
    }
    public java.lang.Object isAllowed(java.lang.String a0) {
        return null;
    }
    public java.lang.Object isAppIdReady() {
        return null;
    }
    public java.lang.Object isAppListEnabled() {
        return null;
    }
    public java.lang.Object isAvailable() {
        return null;
    }
    public java.lang.Object isConfigRequired() {
        return null;
    }
    public java.lang.Object isDebugDomainEnabled() {
        return null;
    }
    public java.lang.Object isDebugMode() {
        return null;
    }
    public java.lang.Object isDeviceReady() {
        return null;
    }
    public java.lang.Object isDisabled() {
        return null;
    }
    public java.lang.Object isEarlyStart() {
        return null;
    }
    public java.lang.Object isEnabled() {
        return null;
    }
    public java.lang.Object isEnabled(android.content.Context a0) {
        return null;
    }
    public java.lang.Object isEncryptEnabled() {
        return null;
    }
    public java.lang.Object isExtraInfoAllowed() {
        return null;
    }
    public java.lang.Object isFlagEnabled() {
        return null;
    }
    public java.lang.Object isInitSuccess() {
        return null;
    }
    public java.lang.Object isInitialized() {
        return null;
    }
    public java.lang.Object isMonitorEnabled() {
        return null;
    }
    public java.lang.Object isMultiProcess() {
        return null;
    }
    public java.lang.Object isPluginAllowed() {
        return null;
    }
    public java.lang.Object isPolicySkipped() {
        return null;
    }
    public java.lang.Object isPortrait() {
        return null;
    }
    public java.lang.Object isPrimaryInfoAllowed() {
        return null;
    }
    public java.lang.Object isReady() {
        return null;
    }
    public java.lang.Object isReportDisabled() {
        return null;
    }
    public boolean isReportEnabled() {
        return false;
    }
    public java.lang.Object isReportImmediate() {
        return null;
    }
    public java.lang.Object isRestricted() {
        return null;
    }
    public java.lang.Object isSecondaryInfoAllowed() {
        return null;
    }
    public java.lang.Object isSensorEnabled() {
        return null;
    }
    public java.lang.Object isSkipDeepLinkCheck() {
        return null;
    }
    public java.lang.Object isSplashPreloadEnabled() {
        return null;
    }
    public java.lang.Object isSplashSkipAllowed() {
        return null;
    }
    public java.lang.Object isSupported() {
        return null;
    }
    public java.lang.Object isSwitchEnabled() {
        return null;
    }
    public java.lang.Object isTokenEnabled() {
        return null;
    }
    public java.lang.Object isTrackingDisabled() {
        return null;
    }
    public java.lang.Object isUploadRestricted() {
        return null;
    }
    public java.lang.Object isValidConfig() {
        return null;
    }
    public java.lang.Object isValidV2Config() {
        return null;
    }
    public java.lang.Object loadAdMeta(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object notifyBridgeCall() {
        return null;
    }
    public java.lang.Object notifyUpdate() {
        return null;
    }
    public java.lang.Object prepare() {
        return null;
    }
    public java.lang.Object prepareReport() {
        return null;
    }
    public void put(java.lang.String a0, boolean a1) {
    }
    public void put(java.lang.String a0, float a1) {
    }
    public void put(java.lang.String a0, int a1) {
    }
    public void put(java.lang.String a0, java.lang.Object a1) {
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void put(java.lang.String a0, java.util.HashSet<java.lang.String> a1) {
    }
    public void put(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
    public void put(java.lang.String a0, long a1) {
    }
    public void putBoolean(java.lang.String a0, boolean a1) {
    }
    public void putInt(java.lang.String a0, int a1) {
    }
    public void putLong(java.lang.String a0, long a1) {
    }
    public void putString(java.lang.String a0, java.lang.String a1) {
    }
    public void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
    }
    public void putStringSet(java.lang.String a0, java.util.concurrent.CopyOnWriteArraySet<java.lang.String> a1) {
    }
    public java.lang.Object register(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {
        return null;
    }
    public java.lang.Object release() {
        return null;
    }
    public void remove(java.lang.String a0) {
    }
    public java.lang.Object requestAd(com.bytedance.sdk.openadsdk.core.config.MaterialInfo a0, java.lang.Object a1, java.lang.String a2, java.lang.Object a3, int a4, long a5) {
        return null;
    }
    public java.lang.Object requestReward(org.json.JSONObject a0, java.lang.Object a1) {
        return null;
    }
    public java.lang.Object resetShowState() {
        return null;
    }
    public java.lang.Object sendRequest(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.AdLoader.NetworkCallback<com.bytedance.sdk.component.network.AdRequestInfo> a1) {
        return null;
    }
    public java.lang.Object setBoolean(java.lang.String a0, boolean a1) {
        return null;
    }
    public java.lang.Object setDownloadPath(java.lang.String a0) {
        return null;
    }
    public java.lang.Object setSkipDeepLinkCheck(boolean a0) {
        return null;
    }
    public java.lang.Object setSplashActive(boolean a0) {
        return null;
    }
    public java.lang.Object setString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public boolean supportsTypeFour(android.content.Context a0) {
        return false;
    }
    public boolean supportsTypeSeven(android.content.Context a0) {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.kv.KeyValueStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage.kv;

public class KeyValueStore {
    public KeyValueStore() {
    }
    public java.lang.Object addDislikeOptions(com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup a0, java.util.ArrayList<com.bytedance.sdk.openadsdk.core.dislike.model.DislikeOption> a1) {
        return null;
    }
    public boolean canInit(android.content.Context a0) {
        return false;
    }
    public boolean canRefresh(android.content.Context a0) {
        return false;
    }
    public boolean canShowAt(android.app.Activity a0) {
        return false;
    }
    public void clear() {
    }
    public java.lang.Object convert(com.bytedance.sdk.openadsdk.model.ad.request.AdRequest a0) {
        return null;
    }
    public java.util.List<java.lang.Object> fetchCacheEntry(java.lang.String a0) {
        return null;
    }
    public float get(java.lang.String a0, float a1) {
        return a1;
    }
    public int get(java.lang.String a0, int a1) {
        return a1;
    }
    public java.lang.String get(java.lang.String a0, java.lang.String a1) {
        return a1;
    }
    public long get(java.lang.String a0, long a1) {
        return a1;
    }
    public java.util.Map getAll() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getApiHandler() {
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
    public int getAppState() {
        return 0;
    }
    public java.lang.Object getAppVersion() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getBackgroundStateProvider() {
        return null;
    }
    public <T> T getBlankScreenDetector() {
        return null;
    }
    public boolean getBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getBridge() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getBridgeFunction() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config2.CacheEntry getCacheEntry(java.lang.String a0) {
        return null;
    }
    public java.lang.Object getCommonParam() {
        return null;
    }
    public com.bytedance.sdk.component.adexpress.template.model.AdTemplate2 getConfig(int a0) {
        return null;
    }
    public org.json.JSONObject getConfigJson() {
        return null;
    }
    public java.lang.Object getConfigProvider() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getContextFunction() {
        return null;
    }
    public boolean getConverter(int a0) {
        return false;
    }
    public int getCrashFlags() {
        return 0;
    }
    public java.lang.String getCustomTag() {
        return null;
    }
    public java.lang.String getDebugDomain() {
        return null;
    }
    public java.lang.String getDefaultSource() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.DeviceProfile getDeviceProfile() {
        return null;
    }
    public java.lang.String getDispatchRate() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getDispatcher() {
        return null;
    }
    public java.lang.Object getDisplayPolicy() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig getDownloadConfig() {
        return null;
    }
    public int getDownloadMode() {
        return 0;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getEventHandler() {
        return null;
    }
    public java.lang.Object getEventSender() {
        return null;
    }
    public java.lang.CharSequence getExtraData() {
        return null;
    }
    public java.lang.Object getExtraInfo() {
        return null;
    }
    public float getFloat(java.lang.String a0, float a1) {
        return 0f;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getFunction(int a0) {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getHostFunction() {
        return null;
    }
    public java.lang.Object getInitConfig() {
        return null;
    }
    public int getInt(java.lang.String a0, int a1) {
        return 0;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getInterceptor() {
        return null;
    }
    public java.lang.Object getLifecycleTracker() {
        return null;
    }
    public java.lang.Object getLiveContext() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getLiveFunction() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.api.device.location.LocationConfig getLocationConfig() {
        return null;
    }
    public long getLong(java.lang.String a0, int a1) {
        return 0L;
    }
    public long getLong(java.lang.String a0, long a1) {
        return 0L;
    }
    public int getMaxDailyShows() {
        return 0;
    }
    public int getMaxVideoCacheCount() {
        return 0;
    }
    public org.json.JSONObject getPluginConfig() {
        return null;
    }
    public org.json.JSONObject getPluginConfigs() {
        return null;
    }
    public org.json.JSONObject getPoolSettings() {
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
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getRequestHandler() {
        return null;
    }
    public java.lang.String getRuntimeInfo() {
        return null;
    }
    public java.util.Set<java.lang.String> getSchemeSet() {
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
    public java.lang.String getSettings() {
        return null;
    }
    public java.lang.Object getStatusHolder() {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) {
        return null;
    }
    public java.lang.String getSwitchConfig() {
        return null;
    }
    public int getTargetSdkVersion() {
        return 0;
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
    public java.lang.String getUserId() {
        return null;
    }
    public java.lang.Object getWebResourceCache() {
        return null;
    }
    public boolean isAdAllowed() {
        return false;
    }
    public boolean isAdAllowed(boolean a0) {
        return false;
    }
    public boolean isAdEnabled() {
        return false;
    }
    public boolean isAllowed(java.lang.String a0) {
        return false;
    }
    public boolean isAppIdReady() {
        return false;
    }
    public boolean isAppListEnabled() {
        return false;
    }
    public boolean isAvailable() {
        return false;
    }
    public boolean isConfigRequired() {
        return false;
    }
    public boolean isDebugDomainEnabled() {
        return false;
    }
    public boolean isDebugMode() {
        return false;
    }
    public boolean isDeviceReady() {
        return false;
    }
    public boolean isDisabled() {
        return false;
    }
    public boolean isEarlyStart() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isEnabled(android.content.Context a0) {
        return false;
    }
    public boolean isEncryptEnabled() {
        return false;
    }
    public boolean isExtraInfoAllowed() {
        return false;
    }
    public boolean isFlagEnabled() {
        return false;
    }
    public boolean isInitSuccess() {
        return false;
    }
    public boolean isInitialized() {
        return false;
    }
    public boolean isMonitorEnabled() {
        return false;
    }
    public boolean isMultiProcess() {
        return false;
    }
    public boolean isPluginAllowed() {
        return false;
    }
    public boolean isPolicySkipped() {
        return false;
    }
    public boolean isPortrait() {
        return false;
    }
    public boolean isPrimaryInfoAllowed() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public boolean isReportDisabled() {
        return false;
    }
    public boolean isReportEnabled() {
        return false;
    }
    public boolean isReportImmediate() {
        return false;
    }
    public boolean isRestricted() {
        return false;
    }
    public boolean isSecondaryInfoAllowed() {
        return false;
    }
    public boolean isSensorEnabled() {
        return false;
    }
    public boolean isSkipDeepLinkCheck() {
        return false;
    }
    public boolean isSplashPreloadEnabled() {
        return false;
    }
    public boolean isSplashSkipAllowed() {
        return false;
    }
    public boolean isSupported() {
        return false;
    }
    public boolean isSwitchEnabled() {
        return false;
    }
    public boolean isTokenEnabled() {
        return false;
    }
    public boolean isTrackingDisabled() {
        return false;
    }
    public boolean isUploadRestricted() {
        return false;
    }
    public java.lang.Object isValidConfig() {
        return null;
    }
    public boolean isValidV2Config() {
        return false;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdMeta loadAdMeta(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.String a1) {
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
    public void execute() {
    }
    public java.lang.String getParam(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object putParam(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public java.lang.Object putString(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public java.lang.String getString(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public boolean isAdTypeEnabled(java.lang.String a0) {
        return false;
    }
    public boolean get(java.lang.String a0, boolean a1) {
        return a1;
    }
    public java.util.Set<java.lang.String> get(java.lang.String a0, java.util.Set<java.lang.String> a1) {
        return a1;
    }
    public java.lang.Object lookup(java.lang.String a0, int a1) {
        return null;
    }
    public void sendRuleRequest(org.json.JSONObject request, com.bytedance.sdk.openadsdk.core.cy.rule.LoadCallback<com.bytedance.sdk.openadsdk.core.cy.rule.AdRuleSet> callback) {
        // no rule service here: the request is not sent and the caller's timeout applies
    }
}

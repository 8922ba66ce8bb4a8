// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSdkManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
    public AdSdkManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel get() {
        return null;
    }
    public java.lang.Object getAppVersion() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager.Config getConfig() {
        return new com.bytedance.sdk.openadsdk.core.AdSdkManager.Config();
    }
    // The SDK's switches as the server sent them; none has been sent here.
    public static class Config {
        public boolean isDirectDownloadNetwork(int networkType) {
            return false;
        }
        private final NetworkConfig networkConfig = new NetworkConfig();
        public NetworkConfig getNetworkConfig() {
            return networkConfig;
        }
    }
    public static class NetworkConfig {
        public boolean isEnabled() {
            return false;
        }
    }
    public static ConfigHolder getConfigHolder() {
        return CONFIG_HOLDER;
    }
    public static <T extends com.bytedance.sdk.openadsdk.core.config2.ConfigProvider> T getConfigManager() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.String> getCustomData() {
        return null;
    }
    public java.lang.Object getData() {
        return null;
    }
    public java.lang.String getDeviceId() {
        return null;
    }
    public java.lang.Object getProviderInfo() {
        return null;
    }
    public java.lang.String getTagValue() {
        return null;
    }
    public java.lang.String getUniqueUserId() {
        return null;
    }
    public boolean isAvailable(android.content.Context a0) {
        return false;
    }
    public boolean isDisabled() {
        return false;
    }
    public java.lang.Object prepare() {
        return null;
    }
    public void refresh() {
    }
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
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
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getApiHandler() {
        return null;
    }
    public android.content.Context getAppContext() {
        return null;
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
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getBackgroundStateProvider() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getBridge() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getBridgeFunction() {
        return null;
    }
    public java.lang.Object getCommonParam() {
        return null;
    }
    public java.util.Map<java.lang.String,java.lang.Object> getConfigJson() {
        return null;
    }
    public java.lang.Object getConfigProvider() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getContextFunction() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getConverter(int a0) {
        return null;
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
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getDispatcher() {
        return null;
    }
    public <T> T getDisplayPolicy() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig getDownloadConfig() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getEventHandler() {
        return null;
    }
    public EventSender getEventSender() {
        return EVENT_SENDER;
    }
    public java.lang.CharSequence getExtraData() {
        return null;
    }
    public java.lang.Object getExtraInfo() {
        return null;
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
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getInterceptor() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker getLifecycleTracker() {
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
    public org.json.JSONObject getPluginConfigs() {
        return null;
    }
    public java.lang.Object getPrimaryInfo() {
        return null;
    }
    public PrivacyConfig getPrivacyConfig() {
        return new PrivacyConfig();
    }

    /** The host's privacy switches; the stand-in allows nothing. */
    public static class PrivacyConfig {
        public boolean isAllowed() {
            return false;
        }
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getQueryFunction() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getRequestHandler() {
        return null;
    }
    private static final com.bytedance.sdk.openadsdk.core.SdkInfo SDK_INFO = new com.bytedance.sdk.openadsdk.core.SdkInfo();
    public static com.bytedance.sdk.openadsdk.core.SdkInfo getSdkInfo() {
        return SDK_INFO;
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
    public java.lang.String getSettings() {
        return null;
    }
    public StatusHolder getStatusHolder() {
        return statusHolder;
    }
    public java.lang.String getSwitchConfig() {
        return null;
    }
    public java.lang.Object getTestConfig() {
        return null;
    }
    public java.lang.Object getTrackingId() {
        return null;
    }
    public java.lang.String getUserId() {
        return null;
    }
    public FileTracker getWebResourceCache() {
        return new FileTracker();
    }

    /** The host's record of the web resource files the SDK keeps; the stand-in keeps none. */
    public static class FileTracker {
        public void trackFile(java.io.File file) {
        }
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
    public boolean isAppIdReady() {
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
    public boolean isEarlyStart() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isEnabled(android.content.Context a0) {
        return false;
    }
    public boolean isExtraInfoAllowed() {
        return false;
    }
    public boolean isFlagEnabled() {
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
    public boolean isRestricted() {
        return false;
    }
    public boolean isSecondaryInfoAllowed() {
        return false;
    }
    public boolean isSkipDeepLinkCheck() {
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
    public java.lang.Object notifyBridgeCall() {
        return null;
    }
    public java.lang.Object notifyUpdate() {
        return null;
    }
    public java.lang.Object prepareReport() {
        return null;
    }
    public java.lang.Object register(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) {
        return null;
    }
    public java.lang.Object resetShowState() {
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
    public boolean supportsTypeFour(android.content.Context a0) {
        return false;
    }
    public boolean supportsTypeSeven(android.content.Context a0) {
        return false;
    }
    public boolean isSensorEnabled() {
        return false;
    }
    private final StatusHolder statusHolder = new StatusHolder();
    /** The SDK's run state as a number (set by the SDK; 0 until then). */
    public static class StatusHolder {
        private volatile int value;
        public int getValue() {
            return value;
        }
    }
    // The download switches the server sent; none has been sent here, so they stay at their defaults.
    public static class ConfigHolder {
        private final com.bytedance.sdk.openadsdk.bridge.model.api.DownloadConfig downloadConfig = new com.bytedance.sdk.openadsdk.bridge.model.api.DownloadConfig();
        public com.bytedance.sdk.openadsdk.bridge.model.api.DownloadConfig getDownloadConfig() {
            return downloadConfig;
        }
    }
    private static final ConfigHolder CONFIG_HOLDER = new ConfigHolder();
    // Sends the queued ad events; nothing is queued or sent here.
    public static class EventSender {
        public void flush() {
        }
    }
    private static final EventSender EVENT_SENDER = new EventSender();
}

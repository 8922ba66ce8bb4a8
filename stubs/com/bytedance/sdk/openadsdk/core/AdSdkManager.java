// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSdkManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager {
    public AdSdkManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel get() {
        return null;
    }
    public java.lang.Object getAppId() {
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
    }
    public static java.lang.Object getConfigHolder() {
        return null;
    }
    public java.lang.String getConfigJson() {
        return null;
    }
    public static boolean getConfigManager() {
        return false;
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
    public static com.bytedance.sdk.component.storage.kv.KeyValueStore getInstance() {
        return null;
    }
    public java.lang.Object getProviderInfo() {
        return null;
    }
    public static java.lang.Object getSdkInfo() {
        return null;
    }
    public static java.lang.Object getSettings() {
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
}

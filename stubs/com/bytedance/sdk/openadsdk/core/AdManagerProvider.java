// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdManagerProvider (the SDK is not in this build): only the members its callers use.
// The host side of the SDK manager: ids, versions and the host's config, none of which the stand-in has.
package com.bytedance.sdk.openadsdk.core;

public class AdManagerProvider {
    private static final AdManagerProvider INSTANCE = new AdManagerProvider();

    public AdManagerProvider() {
    }
    public static AdManagerProvider getInstance() {
        return INSTANCE;
    }
    public static void sendEvent(java.lang.String a0, org.json.JSONObject a1) {
    }
    public java.lang.String getAppId() {
        return null;
    }
    public java.lang.String getAppVersion() {
        return null;
    }
    public java.lang.String getConfig() {
        return null;
    }
    public java.lang.String getConfigJson() {
        return null;
    }
    public java.lang.String getDeviceId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig getDownloadConfig() {
        return null;
    }
    public java.lang.String getProviderInfo() {
        return null;
    }
    public java.lang.String getTagValue() {
        return null;
    }
    public java.lang.String getUniqueUserId() {
        return null;
    }
    public void prepare() {
    }
}

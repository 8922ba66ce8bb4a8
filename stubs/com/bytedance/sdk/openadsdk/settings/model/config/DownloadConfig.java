// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.settings.model.config.DownloadConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.model.config;

public class DownloadConfig {
    public DownloadConfig() {
    }
    public boolean isAllowed() {
        return false;
    }
    public boolean isCellAllowed() {
        return false;
    }
    public boolean isTelephonyAllowed() {
        return false;
    }
    public boolean isWifiAllowed() {
        return false;
    }
}

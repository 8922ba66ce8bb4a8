// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.model.api.DownloadConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.api;

public class DownloadConfig {
    public DownloadConfig() {
    }
    public java.lang.String getDownloadDir() {
        return null;
    }
    public boolean isAutoDownload() {
        return false;
    }
    public boolean isDeepLinkEnabled() {
        return false;
    }
    public boolean isInstallConfirm() {
        return false;
    }
    public boolean isNotifyEnabled() {
        return false;
    }
    public boolean isSilentInstall() {
        return false;
    }
    public boolean isWifiOnly() {
        return false;
    }
}

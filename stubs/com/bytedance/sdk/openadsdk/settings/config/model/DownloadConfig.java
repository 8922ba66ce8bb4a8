// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.settings.config.model.DownloadConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.config.model;

public class DownloadConfig {
    public DownloadConfig() {
    }
    public java.lang.String getIdentifier() {
        return null;
    }
    public boolean isCollectAllowed() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean isExtendedAllowed() {
        return false;
    }
    public boolean isReportAllowed() {
        return false;
    }
    public boolean isRestricted() {
        return false;
    }
    public boolean isCustomDirAllowed() {
        return false;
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

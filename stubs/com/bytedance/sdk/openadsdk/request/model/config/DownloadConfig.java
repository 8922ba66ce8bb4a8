// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.request.model.config.DownloadConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.request.model.config;

public class DownloadConfig {
    public DownloadConfig() {
    }
    public boolean isCustomDirAllowed() {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.settings.SdkSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings {
    public SdkSettings() {
    }
    public int getDeepLinkCheckLimit() {
        return 0;
    }
    public java.util.List<java.lang.String> getDeepLinkCheckList() {
        return null;
    }
    public java.lang.Object getShareDomain() {
        return null;
    }
    public boolean isDeepLinkCheckDisabled() {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.LandingPageInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class LandingPageInfo {
    public LandingPageInfo() {
    }
    public int getOpenMode() {
        return 0;
    }
    public int getType() {
        return 0;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public boolean isDisabled() {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdLandingInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdLandingInfo {
    public AdLandingInfo() {
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public java.lang.String getCoverUrl() {
        return null;
    }
    public java.lang.String getExtra() {
        return null;
    }
    public java.lang.Object getFirstField() {
        return null;
    }
    public java.lang.Object getFormat() {
        return null;
    }
    public int getHeight() {
        return 0;
    }
    public java.lang.String getIconUrl() {
        return null;
    }
    public java.lang.String getKey() {
        return null;
    }
    public java.lang.String getLandingUrl() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public int getWidth() {
        return 0;
    }
    public boolean isValid() {
        return false;
    }
    public void setUrl(java.lang.String a0) {
    }
}

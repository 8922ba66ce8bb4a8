// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdLandingInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdLandingInfo {
    public AdLandingInfo() {
    }
    public java.lang.Object getCacheKey() {
        return null;
    }
    public java.lang.Object getCoverUrl() {
        return null;
    }
    public java.lang.Object getExtra() {
        return null;
    }
    public java.lang.Object getFirstField() {
        return null;
    }
    public java.lang.Object getFormat() {
        return null;
    }
    public java.lang.Object getHeight() {
        return null;
    }
    public java.lang.Object getIconUrl() {
        return null;
    }
    public java.lang.Object getKey() {
        return null;
    }
    public java.lang.String getLandingUrl() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public java.lang.Object getUrl() {
        return null;
    }
    public java.lang.Object getWidth() {
        return null;
    }
    public boolean isValid() {
        return false;
    }
    public void setUrl(java.lang.String a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdLandingInfo2 extends com.bytedance.sdk.openadsdk.core.config.LandingInfo {
    public AdLandingInfo2() {
    }
    public java.lang.CharSequence getAppName() {
        return null;
    }
    public java.lang.CharSequence getAppVersion() {
        return null;
    }
    public org.json.JSONArray getCoverInfo() {
        return null;
    }
    public java.lang.String getCoverUrl() {
        return null;
    }
    public java.lang.CharSequence getDescriptionUrl() {
        return null;
    }
    public java.lang.CharSequence getDeveloperName() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public java.util.List<java.lang.String> getPermissions() {
        return null;
    }
    public java.lang.CharSequence getPrivacyUrl() {
        return null;
    }
    public float getVideoInfo() {
        return 0f;
    }
    public void setItems(org.json.JSONArray a0) {
    }
    public void setLevel(int a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.LandingInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class LandingInfo {
    public LandingInfo() {
    }
    public java.lang.Object getDeepLinkUrl() {
        return null;
    }
    public java.lang.String getDescription() {
        return null;
    }
    public java.lang.Object getDownloadCount() {
        return null;
    }
    public java.lang.Object getEndCardUrl() {
        return null;
    }
    public java.lang.Object getIconUrl() {
        return null;
    }
    public java.lang.Object getLandingFlag() {
        return null;
    }
    public java.lang.Object getPackageName() {
        return null;
    }
    public java.lang.String getTargetUrl() {
        return null;
    }
    public java.lang.String getTitle() {
        return null;
    }
    public java.lang.Object getVideoUrl() {
        return null;
    }
    public java.lang.Object setDeepLinkUrl(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setDescription(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setDownloadCount(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setEndCardUrl(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setIconUrl(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setLandingFlag(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setPackageName(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setTargetUrl(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setTitle(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setVideoUrl(java.lang.Object a0) {
        return null;
    }
}

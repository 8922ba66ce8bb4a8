// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashMaterialInfo {
    public SplashMaterialInfo() {
    }
    public int getCountdown() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo getTemplateInfo() {
        return null;
    }
    public SplashMaterialInfo(com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.Object slotConfig) {
    }
    public SplashMaterialInfo(com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo templateInfo, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.Object slotConfig) {
    }
    public void setNetworkTime(long a0) {
    }
    public void setDecodeTime(long a0) {
    }
    public void setTotalTime(long a0) {
    }
    public void setCached(boolean a0) {
    }
    public void setFromCache(boolean a0) {
    }
    public java.lang.Object setFromCache(java.lang.Object a0) {
        return null;
    }
    public void setPartial(boolean a0) {
    }
    public void setRequestInfo(com.bytedance.sdk.component.network.AdRequestInfo a0) {
    }
    public java.lang.Object setTrackExtra(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setTrackInfo(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setValueMap(java.lang.Object a0) {
        return null;
    }
    public void setVideo(boolean a0) {
    }
    public void setVideoPath(java.lang.String a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdInfo {
    public SplashAdInfo() {
    }
    private com.bytedance.sdk.openadsdk.core.config.AdResult adResult;
    private boolean fromCache;
    public SplashAdInfo(com.bytedance.sdk.openadsdk.core.config.AdResult adResult, boolean fromCache) {
        this.adResult = adResult;
        this.fromCache = fromCache;
    }
    public java.lang.Object getAdId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public java.lang.Object getExposureInfo() {
        return null;
    }
    public void setAdContext(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public void setAdContext(java.lang.Object a0) {
    }
    public java.lang.Object setMaterialMeta(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setMaterialState(java.lang.Object a0) {
        return null;
    }
    public void setDuration(long a0) {
    }
    public void setElapsed(long a0) {
    }
    public void setStartTime(long a0) {
    }
    public java.lang.Object setTrackInfo(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdResult getAdResult() {
        return adResult;
    }
    public void setDuration2(long a0) {
    }
}

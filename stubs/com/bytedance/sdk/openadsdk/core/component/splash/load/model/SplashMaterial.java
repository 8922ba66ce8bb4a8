// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashMaterial {
    public SplashMaterial() {
    }
    public java.lang.Object getMaterialMeta() {
        return null;
    }
    public java.lang.Object getMaterialState() {
        return null;
    }
    public void setCacheHit(int a0) {
    }
    public void setErrorCode(int a0) {
    }
    public void setErrorMessage(java.lang.String a0) {
    }
    public java.lang.Object setLoaded(java.lang.Object a0) {
        return null;
    }
    public void setOwner(java.lang.Object a0) {
    }
    public java.lang.Object setSource(java.lang.Object a0) {
        return null;
    }
    public void setState(int a0) {
    }
    public java.lang.Object setAdModel(java.lang.Object a0) {
        return null;
    }
    public void setFromCache(boolean a0) {
    }
    public void setLandingMode(long a0) {
    }
    public void setRetryCount(int a0) {
    }
    public java.lang.Object setSlotConfig(java.lang.Object a0) {
        return null;
    }
    public void setVideo(boolean a0) {
    }
    public java.lang.Object showCachedSplash(java.lang.String a0) {
        return null;
    }
    public void setFailCode(int a0) {
    }
    public void setFailMsg(java.lang.String a0) {
    }
    public void setLoadType(int a0) {
    }
}

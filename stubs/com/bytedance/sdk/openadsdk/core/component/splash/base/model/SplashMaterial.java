// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashMaterial {
    public SplashMaterial() {
    }
    public java.lang.Object setAdModel(java.lang.Object a0) {
        return null;
    }
    public void setErrorCode(int a0) {
    }
    public void setErrorMessage(java.lang.String a0) {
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
}

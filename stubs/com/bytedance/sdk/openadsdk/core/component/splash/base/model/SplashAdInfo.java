// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashAdInfo {
    public SplashAdInfo() {
    }
    public boolean getAdModel() {
        return false;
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
}

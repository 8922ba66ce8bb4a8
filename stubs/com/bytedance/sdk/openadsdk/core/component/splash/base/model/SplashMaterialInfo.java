// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashMaterialInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashMaterialInfo {
    public SplashMaterialInfo() {
    }
    public void setCached(boolean a0) {
    }
    public void setFromCache(boolean a0) {
    }
    public void setPartial(boolean a0) {
    }
    public void setRequestInfo(com.bytedance.sdk.component.network.AdRequestInfo a0) {
    }
    public void setVideo(boolean a0) {
    }
}

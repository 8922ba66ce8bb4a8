// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.model.bean.SplashAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.bean;

public class SplashAdInfo {
    public SplashAdInfo() {
    }
    public void setAdContext(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public void setAdContext(java.lang.Object a0) {
    }
}

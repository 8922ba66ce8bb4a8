// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.model.bean.SplashMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.bean;

public class SplashMaterial {
    public SplashMaterial() {
    }
    public void setFailCode(int a0) {
    }
    public void setFailMsg(java.lang.String a0) {
    }
    public void setLoadType(int a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.controller.SplashCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.controller;

public class SplashCallback<T0, T1> {
    public SplashCallback() {
    }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial a0) {
    }
    public void onPartial(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo a0) {
    }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo a0) {
    }
    public java.lang.Object playVideo(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams a0) {
        return null;
    }
}

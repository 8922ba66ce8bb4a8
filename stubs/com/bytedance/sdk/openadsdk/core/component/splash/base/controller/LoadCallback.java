// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.controller;

// the loaders answer with onSuccess/onFailure; the controller's callbacks listen as onAdInfo/onMaterial
public class LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial a0) {
        onMaterial(a0);
    }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo a0) {
        onAdInfo(a0);
    }
    public void onAdInfo(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo a0) {
    }
    public void onMaterial(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial a0) {
    }
}

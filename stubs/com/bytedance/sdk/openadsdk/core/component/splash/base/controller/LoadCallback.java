// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.controller;

public class LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void onFailure(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashMaterial a0) {
    }
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdInfo a0) {
    }
}

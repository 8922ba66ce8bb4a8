// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.controller.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.controller;

public class LoadCallback<T0, T1> extends com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void load(com.bytedance.sdk.openadsdk.core.component.splash.base.controller.LoadCallback<com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo,com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial> a0) {
    }
}

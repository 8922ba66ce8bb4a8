// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.controller;

public class SplashLoadCallback<T0, T1> {
    public SplashLoadCallback() {
    }
    public void onCacheHit() {
    }
    public void onComplete() {
    }
    public void onLoadResult(com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial a0) {
    }
}

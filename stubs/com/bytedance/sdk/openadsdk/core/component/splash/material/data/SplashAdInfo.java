// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.material.data.SplashAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.material.data;

public class SplashAdInfo {
    public SplashAdInfo() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdResult getAdResult() {
        return null;
    }
}

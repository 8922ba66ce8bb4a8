// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.material.data.SplashAdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.material.data;

public class SplashAdInfo {
    public SplashAdInfo() {
    }
    public java.lang.Object getAdModel() {
        return null;
    }
    public java.lang.Object getAdResult() {
        return null;
    }
}

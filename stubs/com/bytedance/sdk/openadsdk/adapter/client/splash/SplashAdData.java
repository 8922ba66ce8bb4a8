// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.client.splash;

public class SplashAdData extends com.bytedance.sdk.openadsdk.CSJSplashAd {
    public SplashAdData(java.lang.Object a0) {
    }
    public SplashAdData() {
    }
}

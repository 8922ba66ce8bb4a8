// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.adapter.client.splash.SplashAdData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.client.splash;

public class SplashAdData {
    public SplashAdData() {
    }
}

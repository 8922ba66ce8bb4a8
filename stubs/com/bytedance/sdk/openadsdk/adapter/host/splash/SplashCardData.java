// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.adapter.host.splash.SplashCardData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.adapter.host.splash;

public class SplashCardData {
    public SplashCardData() {
    }
}

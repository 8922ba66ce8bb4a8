// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.material.data.SplashStyleInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.material.data;

public class SplashStyleInfo {
    public SplashStyleInfo() {
    }
}

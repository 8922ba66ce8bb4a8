// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.model.bean.SplashStyleInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.model.bean;

public class SplashStyleInfo {
    public SplashStyleInfo() {
    }
}

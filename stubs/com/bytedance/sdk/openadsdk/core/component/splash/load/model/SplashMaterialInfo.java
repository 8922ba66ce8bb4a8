// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashMaterialInfo {
    public SplashMaterialInfo() {
    }
    public int getCountdown() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo getTemplateInfo() {
        return null;
    }
}

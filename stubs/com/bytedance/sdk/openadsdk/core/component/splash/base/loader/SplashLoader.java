// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.loader.SplashLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.loader;

public interface SplashLoader {
    void load(com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams a0, com.bytedance.sdk.openadsdk.core.component.splash.base.controller.SplashCallback<com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo, com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial> a1);
}

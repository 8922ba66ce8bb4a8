// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashRequest {
    public SplashRequest() {
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.ad.model.request.AdRequest getLoadInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo getMaterialInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo getMaterialResult() {
        return null;
    }
    public java.lang.String getSlotId() {
        return null;
    }
    public java.lang.Object getSource() {
        return null;
    }
    public boolean isLoaded() {
        return false;
    }
}

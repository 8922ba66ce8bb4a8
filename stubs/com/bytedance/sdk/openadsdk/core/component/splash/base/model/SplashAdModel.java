// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashAdModel {
    public SplashAdModel() {
    }
    public com.bytedance.sdk.openadsdk.ad.request.model.AdRequest getAdRequest() {
        return null;
    }
    public java.lang.String getCodeId() {
        return null;
    }
    public java.lang.Object getSlotInfo() {
        return null;
    }
    public java.lang.Object getTrackExtra() {
        return null;
    }
    public java.lang.Object getTrackInfo() {
        return null;
    }
}

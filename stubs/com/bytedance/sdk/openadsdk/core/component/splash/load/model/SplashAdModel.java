// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdModel {
    public SplashAdModel() {
    }
    public com.bytedance.sdk.openadsdk.ad.model.request.AdRequest getAdSlot() {
        return null;
    }
    // the request's session info (the tree's AdSessionInfo, typed where it is used)
    public <T> T getRequestParams() {
        return null;
    }
    public java.lang.Object setMaterialMeta(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setMaterialState(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.ad.model.request.AdRequest getAdRequest() {
        return null;
    }
    public java.lang.String getCodeId() {
        return null;
    }
    public <T> T getSlotInfo() {
        return null;
    }
    public java.lang.Object getTrackExtra() {
        return null;
    }
    public java.lang.Object getTrackInfo() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashLoadParams (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

/**
 * Every getter returns a fixed value: null for objects, zero for ints and false for isNdkMarkTwo.
 */
public class SplashLoadParams {
    public SplashLoadParams() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public int getNetTimeout() {
        return 0;
    }
    public java.lang.Object getSlotConfig() {
        return null;
    }
    public int getTargetHeight() {
        return 0;
    }
    public int getTargetWidth() {
        return 0;
    }
    public java.lang.Object getTrackExtra() {
        return null;
    }
    public java.lang.Object getTrackInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.upload.UploadTarget getUploadTarget() {
        return null;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoModel() {
        return null;
    }
    public boolean isNdkMarkTwo() {
        return false;
    }
}

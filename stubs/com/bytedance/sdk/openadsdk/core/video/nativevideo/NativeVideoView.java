// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoView implements com.bykv.vk.openvk.component.video.api.view.IVideoView, com.bykv.vk.openvk.component.video.api.control.IControllerView {
    public NativeVideoView() {
    }
    public com.bykv.vk.openvk.component.video.api.renderview.IRenderView getRenderView() {
        return null;
    }
    public boolean isRenderReady() {
        return false;
    }
    public java.lang.Object reportVideoBuffer(com.bytedance.sdk.openadsdk.report.data.PlaybackSession.PlaybackInfo a0) {
        return null;
    }
    public void setSoundEnabled(boolean a0) {
    }
}

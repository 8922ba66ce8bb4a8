// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPageHolder {
    public DrawPageHolder() {
    }
    public void bindView(android.view.View a0) {
    }
    public com.bytedance.sdk.openadsdk.core.config.TemplateSource getAdInfo() {
        return null;
    }
    public com.bykv.vk.openvk.component.video.api.player.VideoController getVideoController() {
        return null;
    }
    public boolean isLocked() {
        return false;
    }
    public boolean isSwipeDisabled() {
        return false;
    }
    public void onVisibilityChanged(boolean a0) {
    }
    public void pauseVideo() {
    }
    public void resumeVideo() {
    }
    public java.lang.Object setPlaybackListener(java.lang.Object a0) {
        return null;
    }
    public void setSelected(boolean a0) {
    }
}

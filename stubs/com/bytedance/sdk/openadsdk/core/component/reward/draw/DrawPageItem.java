// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPageItem {
    public DrawPageItem() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
    public int getProgressStep() {
        return 0;
    }
    public com.bykv.vk.openvk.component.video.api.listener.VideoListener getVideoListener() {
        return null;
    }
    public void preload() {
    }
    public void release() {
    }
    public void setShowing(boolean a0) {
    }
}

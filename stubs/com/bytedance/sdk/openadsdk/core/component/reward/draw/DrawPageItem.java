// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawPageItem {
    public DrawPageItem() {
    }
    public DrawPageItem(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.String sourceTag, boolean rewardVideo, boolean main) {
        this.adModel = adModel;
    }
    private com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return adModel;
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
    public void setCallback(Callback callback) {
    }
    // what a page reports back to its pager
    public interface Callback {
    }
}

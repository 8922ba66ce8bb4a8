// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.SwiperRewardLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class SwiperRewardLayout extends RewardLayout {
    public SwiperRewardLayout() {
    }
    public SwiperRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, boolean a2) {
    }
    public int getCurrentIndex() {
        return 0;
    }
    public void pause() {
    }
    public void play() {
    }
    public void release() {
    }
    public void resume() {
    }
    public void setItems(java.util.List<com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem> a0) {
    }
    public void setSize(float[] a0) {
    }
    public void stop() {
    }
}

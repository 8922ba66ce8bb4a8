// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.swiper;

public class SwiperItem extends com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem {
    public SwiperItem() {
    }
    public SwiperItem(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.Object itemConfig, boolean swipe, boolean main) {
        super(adModel);
    }
    public void destroy() {
    }
    public void setListener(java.lang.Object a0) {
    }
}

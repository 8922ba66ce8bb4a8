// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.swiper;

public class SwiperItem {
    public SwiperItem() {
    }
    public void destroy() {
    }
    public void setListener(java.lang.Object a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawItem {
    private com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public DrawItem() {
    }
    public DrawItem(com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        this.adModel = adModel;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return adModel;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.draw;

public class DrawItem {
    public DrawItem() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return null;
    }
}

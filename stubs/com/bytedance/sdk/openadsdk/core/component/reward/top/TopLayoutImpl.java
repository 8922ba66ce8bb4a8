// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl {
    public TopLayoutImpl() {
    }
    public TopLayoutImpl(java.lang.Object a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
}

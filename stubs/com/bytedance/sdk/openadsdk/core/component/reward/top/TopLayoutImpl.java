// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl {
    public TopLayoutImpl() {
    }
    public TopLayoutImpl(java.lang.Object a0) {
    }
    public java.lang.Object bind(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
}

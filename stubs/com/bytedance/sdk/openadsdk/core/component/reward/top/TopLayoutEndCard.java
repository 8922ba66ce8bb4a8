// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutEndCard (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutEndCard {
    public TopLayoutEndCard() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.RewardVideoAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class RewardVideoAdImpl extends com.bytedance.sdk.openadsdk.TTRewardVideoAd {
    public RewardVideoAdImpl() {
    }
    public RewardVideoAdImpl(java.lang.Object a0) {
    }
}

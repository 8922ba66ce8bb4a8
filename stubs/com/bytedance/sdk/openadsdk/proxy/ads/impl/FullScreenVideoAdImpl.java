// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.FullScreenVideoAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class FullScreenVideoAdImpl extends com.bytedance.sdk.openadsdk.TTFullScreenVideoAd {
    public FullScreenVideoAdImpl(java.util.function.Function a0) {
    }
    public FullScreenVideoAdImpl() {
    }
}

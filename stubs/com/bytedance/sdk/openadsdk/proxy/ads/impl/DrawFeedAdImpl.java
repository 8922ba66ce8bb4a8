// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.DrawFeedAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class DrawFeedAdImpl extends com.bytedance.sdk.openadsdk.TTDrawFeedAd {
    public DrawFeedAdImpl() {
    }
    public DrawFeedAdImpl(java.util.function.Function a0) {
    }
}

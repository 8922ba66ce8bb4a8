// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.FeedAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class FeedAdImpl extends com.bytedance.sdk.openadsdk.TTFeedAd {
    public FeedAdImpl() {
    }
    public FeedAdImpl(java.util.function.Function a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.NativeAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class NativeAdImpl extends com.bytedance.sdk.openadsdk.TTNativeAd {
    public NativeAdImpl() {
    }
    public NativeAdImpl(java.lang.Object a0) {
    }
}

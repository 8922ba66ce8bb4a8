// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.proxy.ads.impl.NativeExpressAdImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.proxy.ads.impl;

public class NativeExpressAdImpl extends com.bytedance.sdk.openadsdk.TTNativeExpressAd {
    public NativeExpressAdImpl() {
    }
    public NativeExpressAdImpl(java.lang.Object a0) {
    }
}

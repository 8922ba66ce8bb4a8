// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.ads.NativeAdListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.ads;

public class NativeAdListener {
    public NativeAdListener() {
    }
}

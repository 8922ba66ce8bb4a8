// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.ads.DrawAdListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.ads;

public class DrawAdListener {
    public DrawAdListener() {
    }
}

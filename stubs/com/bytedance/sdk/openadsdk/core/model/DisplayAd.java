// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.model.DisplayAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class DisplayAd {
    public DisplayAd() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.model.slot.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.slot;

public class AdRequest extends com.bytedance.sdk.openadsdk.api.ad.model.AdRequest {
    public AdRequest() {
    }
    public AdRequest(android.content.Context a0) {
    }
    public java.lang.CharSequence getExtra() {
        return null;
    }
    public int getSdkType() {
        return 0;
    }
}

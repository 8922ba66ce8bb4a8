// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.model.ad.info.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.model.ad.info;

public class AdRequest {
    public AdRequest() {
    }
    public int getType() {
        return 0;
    }
}

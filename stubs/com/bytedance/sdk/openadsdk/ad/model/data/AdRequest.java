// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ad.model.data.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.model.data;

public class AdRequest {
    public AdRequest() {
    }
}

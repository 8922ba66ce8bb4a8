// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ads.model.request.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ads.model.request;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getTag() {
        return null;
    }
}

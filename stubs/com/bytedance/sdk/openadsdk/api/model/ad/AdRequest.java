// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.model.ad.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.ad;

public class AdRequest extends com.bytedance.sdk.openadsdk.bridge.ad.meta.AdRequest {
    public AdRequest() {
    }
    public java.lang.String getRequestKey() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.request.SdkRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.request;

public class SdkRequest extends com.bytedance.sdk.openadsdk.model.ad.request.AdRequest {
    public SdkRequest() {
    }
    public SdkRequest(com.bytedance.sdk.openadsdk.model.ad.request.AdRequest a0) {
        super(a0);
    }
}

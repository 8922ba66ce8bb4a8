// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ad.request.model.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.request.model;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public java.lang.String getTemplateId() {
        return null;
    }
}

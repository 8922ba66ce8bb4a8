// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.request.model.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.request.model;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getCodeId() {
        return null;
    }
    public java.lang.String getKey() {
        return null;
    }
    public java.lang.CharSequence getPlacementId() {
        return null;
    }
    public void putAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public java.lang.String getTemplateId() {
        return null;
    }
}

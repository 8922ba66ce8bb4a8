// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.model.request.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.request;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.CharSequence getBidAdm() {
        return null;
    }
    public java.lang.String getCodeId() {
        return null;
    }
}

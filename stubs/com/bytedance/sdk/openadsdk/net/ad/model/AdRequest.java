// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.net.ad.model.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.net.ad.model;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getBody() {
        return null;
    }
    public java.lang.String getCode() {
        return null;
    }
}

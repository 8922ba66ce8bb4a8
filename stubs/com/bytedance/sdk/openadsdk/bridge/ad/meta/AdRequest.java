// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.ad.meta.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.meta;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getRequestId() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.bridge.model.api.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.api;

public class AdRequest {
    public AdRequest() {
    }
    public java.lang.String getTag() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.open.request.AdRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.open.request;

public class AdRequest {
    public AdRequest() {
    }
}

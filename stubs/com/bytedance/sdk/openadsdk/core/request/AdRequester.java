// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.request.AdRequester (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.request;

public class AdRequester {
    public AdRequester() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.model.result.AdResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.result;

public class AdResult {
    public AdResult() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.AdResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class AdResult {
    public AdResult() {
    }
    public boolean isFilterEnabled() {
        return false;
    }
}

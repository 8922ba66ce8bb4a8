// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.adload.AdLoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adload;

public class AdLoadCallback {
    public AdLoadCallback() {
    }
}

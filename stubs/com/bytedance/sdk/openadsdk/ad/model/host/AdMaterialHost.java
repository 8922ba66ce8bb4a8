// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.ad.model.host.AdMaterialHost (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.ad.model.host;

public class AdMaterialHost {
    public AdMaterialHost() {
    }
}

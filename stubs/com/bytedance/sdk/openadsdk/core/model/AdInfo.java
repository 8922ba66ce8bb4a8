// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.model.AdInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo extends com.bytedance.sdk.openadsdk.core.config.AdModel {
    public AdInfo() {
    }
    public void handleAdClick(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
}

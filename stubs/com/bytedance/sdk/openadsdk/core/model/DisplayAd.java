// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.model.DisplayAd (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class DisplayAd {
    public DisplayAd() {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdResult result;
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public DisplayAd(com.bytedance.sdk.openadsdk.core.config.AdResult result, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.Object extra) {
        this.result = result;
        this.adModel = adModel;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdContext() {
        return adModel;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdResult getResponse() {
        return result;
    }
}

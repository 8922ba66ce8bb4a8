// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.reporting;

public class AdMaterial {
    public AdMaterial() {
    }
    public java.lang.Object build() {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial create() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial setEventName(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial setExtra(org.json.JSONObject a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial setAdContext(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
}

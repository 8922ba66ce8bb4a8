// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.request.AdRequester (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.request;

public class AdRequester {
    public AdRequester() {
    }
    public static java.lang.Object loadAds(com.bytedance.sdk.openadsdk.core.config.AdModel a0, org.json.JSONObject a1, com.bytedance.sdk.openadsdk.core.load.AdLoadCallback a2, java.lang.Object a3) {
        return null;
    }
}

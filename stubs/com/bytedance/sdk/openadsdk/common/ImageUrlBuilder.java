// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.common.ImageUrlBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.common;

public class ImageUrlBuilder {
    public ImageUrlBuilder() {
    }
    public static void appendTo(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
}

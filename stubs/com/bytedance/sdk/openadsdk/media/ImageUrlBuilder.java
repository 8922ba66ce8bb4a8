// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.media.ImageUrlBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class ImageUrlBuilder {
    public ImageUrlBuilder() {
    }
    public static java.lang.Object buildImageUrl(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public static java.lang.Object merge(com.bytedance.sdk.openadsdk.core.config.AdModel a0, org.json.JSONObject a1) {
        return null;
    }
}

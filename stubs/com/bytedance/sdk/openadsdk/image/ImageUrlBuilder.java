// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.image.ImageUrlBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.image;

public class ImageUrlBuilder {
    public ImageUrlBuilder() {
    }
    public static boolean isImageUrlValid(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static void mergeExtra(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
}

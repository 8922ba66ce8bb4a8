// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.VideoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class VideoUtils {
    public VideoUtils() {
    }
    public static boolean isNativeVideo(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
}

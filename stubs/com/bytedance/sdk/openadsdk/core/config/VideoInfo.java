// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.VideoInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class VideoInfo {
    public VideoInfo() {
    }
    public static double getVideoDuration(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return 0;
    }
}

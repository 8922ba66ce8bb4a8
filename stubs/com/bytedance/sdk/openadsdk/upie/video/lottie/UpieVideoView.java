// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.upie.video.lottie.UpieVideoView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.upie.video.lottie;

public class UpieVideoView {
    public UpieVideoView() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.launch.VideoLauncher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.launch;

public class VideoLauncher {
    public VideoLauncher() {
    }
    public VideoLauncher(com.bytedance.sdk.openadsdk.core.video.player.VideoController a0) {
    }
    public boolean open(java.util.HashMap a0) {
        return false;
    }
}

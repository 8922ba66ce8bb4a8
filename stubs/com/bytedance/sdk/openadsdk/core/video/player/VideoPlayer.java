// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoPlayer {
    public VideoPlayer() {
    }
    public java.lang.Object clampPosition(long a0, long a1) {
        return null;
    }
    public long getLastPosition() {
        return 0L;
    }
    public int getPlayCount() {
        return 0;
    }
    public boolean isPlayingOrCompleted() {
        return false;
    }
    public static class PlayListener {
        public PlayListener() {
        }
    }
}

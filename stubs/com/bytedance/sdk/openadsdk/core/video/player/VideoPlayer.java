// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoPlayer extends com.bykv.vk.openvk.component.video.api.controller.VideoPlayerController {
    public VideoPlayer() {
    }
    public final ReportFlags reportFlags = new ReportFlags();
    private PlayListener playListener;
    /**
     * clampPosition returns a0 unchanged, ignoring the bound a1; the other getters give a fixed 0
     * or false.
     */
    public long clampPosition(long a0, long a1) {
        return a0;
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
    public boolean hasDuration() {
        return false;
    }
    public void refreshPlayer() {
    }
    public void pauseVideo() {
    }
    public void setPlayListener(PlayListener listener) {
        this.playListener = listener;
    }
    // which play reports were already sent
    public static class ReportFlags {
        private int flags;
        public void addFlag(int flag) {
            flags |= flag;
        }
        public boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }
    }
    public long getPlayTime() {
        return 0L;
    }
}

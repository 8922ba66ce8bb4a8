// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.player.VideoController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.player;

/**
 * All state queries give a fixed false, 0 or null and every event method is empty, so no playback
 * is tracked.
 */
public class VideoController {
    public VideoController() {
    }
    public java.util.Map getParams() {
        return null;
    }
    public long getPlayPosition() {
        return 0L;
    }
    public int getPlayState() {
        return 0;
    }
    public long getPlayedMillis() {
        return 0L;
    }
    public int getPlayerState() {
        return 0;
    }
    public boolean isMuted() {
        return false;
    }
    public boolean isPlayAllowed() {
        return false;
    }
    public boolean isPlaying() {
        return false;
    }
    public boolean isRewardUnlocked() {
        return false;
    }
    public void onBarReset() {
    }
    public void onClose() {
    }
    public void onEnd() {
    }
    public void onFadeEnd() {
    }
    public void onPlayReset() {
    }
    public void onPlayStart() {
    }
    public void onPlayStopped() {
    }
    public void onProgress(long a0, long a1) {
    }
    public boolean shouldCompleteReward() {
        return false;
    }
}

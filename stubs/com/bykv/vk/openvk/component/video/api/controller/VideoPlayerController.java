// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.controller.VideoPlayerController (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

/**
 * Each query here gives a fixed zero, false or null, play returns false, and every other method
 * has an empty body, so callers always see a controller with no media player, not loaded and not
 * playing.
 */
public class VideoPlayerController {
    public VideoPlayerController() {
    }
    public long getCurrentPosition() {
        return 0L;
    }
    // the media player once one is prepared; none in this build
    public com.bykv.vk.openvk.component.video.api.MediaPlayerControl getMediaPlayer() {
        return null;
    }
    public int getPlayStatus() {
        return 0;
    }
    public int getPlayedDuration() {
        return 0;
    }
    public com.bykv.vk.openvk.component.video.api.controller.PlayerInfo getPlayerInfo() {
        return null;
    }
    public int getPlayerState() {
        return 0;
    }
    public int getRemainingDuration() {
        return 0;
    }
    public boolean isCompleted() {
        return false;
    }
    public boolean isLoaded() {
        return false;
    }
    public boolean isPlaying() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public boolean isSilent() {
        return false;
    }
    public boolean play(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0) {
        return false;
    }
    public void playFromStart() {
    }
    public void release() {
    }
    public void reportEvent(java.util.Map a0) {
    }
    public void reset() {
    }
    public void resume() {
    }
    public void seekTo(long a0) {
    }
    public void setExtras(java.util.Map a0) {
    }
    public void setMute(boolean a0) {
    }
    public void setState(int a0) {
    }
    public void stop() {
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.controller.VideoPlayerController (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.controller;

public class VideoPlayerController {
    public VideoPlayerController() {
    }
    public long getCurrentPosition() {
        return 0L;
    }
    public boolean getMediaPlayer() {
        return false;
    }
    public java.lang.Object getPlayStatus() {
        return null;
    }
    public java.lang.Object getPlayedDuration() {
        return null;
    }
    public java.lang.Object getPlayerInfo() {
        return null;
    }
    public java.lang.Object getPlayerState() {
        return null;
    }
    public java.lang.Object getRemainingDuration() {
        return null;
    }
    public java.lang.Object isCompleted() {
        return null;
    }
    public java.lang.Object isLoaded() {
        return null;
    }
    public java.lang.Object isPlaying() {
        return null;
    }
    public boolean isReady() {
        return false;
    }
    public java.lang.Object isSilent() {
        return null;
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

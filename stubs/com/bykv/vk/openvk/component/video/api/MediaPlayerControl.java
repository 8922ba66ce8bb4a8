// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.MediaPlayerControl (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class MediaPlayerControl {
    public MediaPlayerControl() {
    }
    public boolean isReadyToPlay() {
        return false;
    }
    public boolean isStopped() {
        return false;
    }
    public boolean isPaused() {
        return false;
    }
    public boolean isIdle() {
        return false;
    }
    public boolean isPrepared() {
        return false;
    }
    public boolean isSoundOn() {
        return false;
    }
    public void start() {
    }
    public void setVolume(float a0) {
    }
}

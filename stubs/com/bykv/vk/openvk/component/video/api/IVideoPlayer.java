// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.IVideoPlayer (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class IVideoPlayer {
    public IVideoPlayer() {
    }
    public long getCurrentPosition() {
        return 0L;
    }
    public long getDuration() {
        return 0;
    }
    public java.lang.Object getSurfaceHolder() {
        return null;
    }
    public java.lang.Object getSurfaceTexture() {
        return null;
    }
    public void setMute(boolean a0) {
    }
    public void setSurfaceHolder(android.view.SurfaceHolder a0) {
    }
    public void setSurfaceTexture(android.graphics.SurfaceTexture a0) {
    }
    public void setSurfaceValid(boolean a0) {
    }
    public void setVolume(int a0) {
    }
    public void start() {
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.control.IVideoController (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.control;

public interface IVideoController {
    com.bykv.vk.openvk.component.video.api.control.IControllerView getControllerView();
    long getCurrentPosition();
    long getDuration();
    com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState getMultiProcessData();
    long getPlayPosition();
    com.bykv.vk.openvk.component.video.api.IVideoPlayer getPlayer();
    void handleMsg(android.os.Message a0);
    boolean isCompleted();
    boolean isEnded();
    boolean isLooping();
    boolean isMuted();
    boolean isPaused();
    boolean isPlaying();
    void onSurfaceCreated(com.bykv.vk.openvk.component.video.api.control.IControllerView a0, android.view.SurfaceHolder a1);
    void onSurfaceDestroyed(com.bykv.vk.openvk.component.video.api.control.IControllerView a0, android.view.SurfaceHolder a1);
    void onSurfaceTextureAvailable(com.bykv.vk.openvk.component.video.api.control.IControllerView a0, android.graphics.SurfaceTexture a1);
    void onSurfaceTextureDestroyed(com.bykv.vk.openvk.component.video.api.control.IControllerView a0, android.graphics.SurfaceTexture a1);
    void setMuted(boolean a0);
    void setPlayPosition(long a0);
    void setPlaying(boolean a0);
    void setProgress(long a0);
    void setSeekPosition(long a0);
    void setSoundEnabled(boolean a0);
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public VideoWidget(android.content.Context a0) {
        super(a0);
    }
    public boolean isMute() {
        return false;
    }
    public void pause() {
    }
    public void replay() {
    }
    public void resume() {
    }
    public void setMute(boolean a0) {
    }
    public void setMuted(boolean a0) {
    }
    public void startPlay() {
    }
}

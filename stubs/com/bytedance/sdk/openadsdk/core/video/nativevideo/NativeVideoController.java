// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController {
    public NativeVideoController() {
    }
    public boolean isPlaying() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public void pause() {
    }
    public void release() {
    }
    public void setMuted(boolean a0) {
    }
}

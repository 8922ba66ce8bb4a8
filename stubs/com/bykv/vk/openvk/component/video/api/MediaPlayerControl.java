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
}

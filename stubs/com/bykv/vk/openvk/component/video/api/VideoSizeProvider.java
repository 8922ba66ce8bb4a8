// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.VideoSizeProvider (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api;

public class VideoSizeProvider {
    public VideoSizeProvider() {
    }
    public int getHeight() {
        return 0;
    }
    public int getWidth() {
        return 0;
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoPlayModel (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoPlayModel extends com.bykv.vk.openvk.component.video.api.model.VideoInfo {
    public VideoPlayModel() {
    }
    public int getContext() {
        return 0;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() {
        return null;
    }
    public void putEventExtra(java.lang.String a0, java.util.Map a1) {
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoResource (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoResource {
    public VideoResource() {
    }
    public int getBitrate() {
        return 0;
    }
    public int getDuration() {
        return 0;
    }
    public java.lang.Object getEncodeType() {
        return null;
    }
    public java.lang.Object getQuality() {
        return null;
    }
    public java.lang.Object getSize() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
}

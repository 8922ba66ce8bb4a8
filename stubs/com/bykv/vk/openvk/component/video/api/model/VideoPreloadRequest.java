// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoPreloadRequest (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoPreloadRequest {
    public VideoPreloadRequest() {
    }
    public java.lang.String getCacheDir() {
        return null;
    }
    public java.lang.String getFileName() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
}

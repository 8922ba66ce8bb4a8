// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoPreloadRequest (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoPreloadRequest {
    private java.lang.String cacheDir;
    private com.bykv.vk.openvk.component.video.api.model.VideoModel model;
    private com.bykv.vk.openvk.component.video.api.model.VideoModel source;
    private int preloadSize;
    private int priority;
    public VideoPreloadRequest() {
    }
    public VideoPreloadRequest(java.lang.String cacheDir, com.bykv.vk.openvk.component.video.api.model.VideoModel model,
            com.bykv.vk.openvk.component.video.api.model.VideoModel source, int preloadSize, int priority) {
        this.cacheDir = cacheDir;
        this.model = model;
        this.source = source;
        this.preloadSize = preloadSize;
        this.priority = priority;
    }
    public void setStorageDir(java.lang.String dir) {
        this.cacheDir = dir;
    }
    public java.lang.String getCacheDir() {
        return cacheDir;
    }
    public java.lang.String getFileName() {
        return null;
    }
    public java.lang.String getUrl() {
        return model != null ? model.getUrl() : null;
    }
}

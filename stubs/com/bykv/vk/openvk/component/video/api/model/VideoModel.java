// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoModel (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel extends com.bykv.vk.openvk.component.video.api.model.VideoUrlModel {
    public VideoModel() {
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoResource getAlternateResource() {
        return null;
    }
    public java.lang.String getCacheDir() {
        return null;
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    public java.lang.Object getCustomPreloadSize() {
        return null;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoResource getDefaultResource() {
        return null;
    }
    public int getDuration() {
        return 0;
    }
    public java.lang.Object getExtra(java.lang.String a0) {
        return null;
    }
    public java.lang.String getFileName() {
        return null;
    }
    public java.lang.Object getHeight() {
        return null;
    }
    public int getPlayStatus() {
        return 0;
    }
    public int getPreloadOverride() {
        return 0;
    }
    public int getPreloadSize() {
        return 0;
    }
    public java.lang.Object getSize() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public java.lang.String getVideoId() {
        return null;
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() {
        return null;
    }
    public java.lang.Object getVideoKey() {
        return null;
    }
    public java.lang.Object getWidth() {
        return null;
    }
    public boolean hasCustomPreload() {
        return false;
    }
    public boolean isAlternateSource() {
        return false;
    }
    public void setFileKey(java.lang.String a0) {
    }
    public void setPreloadSize(int a0) {
    }
    public void setPreloadType(int a0) {
    }
    public void setUrl(java.lang.String a0) {
    }
    public int getPlayType() {
        return 0;
    }
}

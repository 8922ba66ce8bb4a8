// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoModel (the SDK is not in this build): only the members its callers use. It is the same video model the preloader names VideoUrlModel, which extends it.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoModel extends com.bykv.vk.openvk.component.video.api.model.VideoPlayModel {
    private java.lang.String url;
    private int preloadSize;
    private final org.json.JSONObject extraJson = new org.json.JSONObject();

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
        return preloadSize;
    }
    public java.lang.Object getSize() {
        return null;
    }
    public java.lang.String getUrl() {
        return url;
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
        this.preloadSize = a0;
    }
    public void setPreloadType(int a0) {
    }
    public void setUrl(java.lang.String a0) {
        this.url = a0;
    }
    public int getPlayType() {
        return 0;
    }
    public int getCacheFlag() {
        return 0;
    }
    public org.json.JSONObject getExtraJson() {
        return extraJson;
    }
    public long getFileSize() {
        return 0;
    }
    public int getPlayerType() {
        return 0;
    }
    public int getStatusCode() {
        return 0;
    }
    public java.lang.Object getTag(java.lang.String a0) {
        return null;
    }
    public boolean isFullPreload() {
        return false;
    }
    public void setConnectTimeout(int a0) {
    }
    public void setReadTimeout(int a0) {
    }
    public void setWriteTimeout(int a0) {
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoUrlModel (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel extends com.bykv.vk.openvk.component.video.api.model.VideoPlayModel {
    public VideoUrlModel() {
    }
    public int getCacheFlag() {
        return 0;
    }
    public org.json.JSONObject getExtraJson() {
        return null;
    }
    public long getFileSize() {
        return 0;
    }
    public int getPlayerType() {
        return 0;
    }
    public int getPreloadSize() {
        return 0;
    }
    public int getStatusCode() {
        return 0;
    }
    public java.lang.Object getTag(java.lang.String a0) {
        return null;
    }
    public java.lang.String getUrl() {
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

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoInfo (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoInfo {
    public VideoInfo() {
    }
    public int getDuration() {
        return 0;
    }
    public java.lang.Object getFirstValue() {
        return null;
    }
    public org.json.JSONObject getJson() {
        return null;
    }
    public int getMinCacheSize() {
        return 0;
    }
    public java.lang.String getResolution() {
        return null;
    }
    public java.lang.Object getSecondValue() {
        return null;
    }
    public double getStartTime() {
        return 0.0;
    }
    public java.lang.Object getThirdValue() {
        return null;
    }
}

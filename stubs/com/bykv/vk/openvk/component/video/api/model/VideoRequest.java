// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.model.VideoRequest (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoRequest extends com.bykv.vk.openvk.component.video.api.model.VideoUrlModel {
    public VideoRequest() {
    }
    public void putExtra(java.lang.String a0, com.bytedance.sdk.openadsdk.api.ad.model.AdRequest a1) {
    }
    public void putExtra(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
    public void putExtra(java.lang.String a0, java.lang.Object a1) {
    }
    public void setAutoPlay(boolean a0) {
    }
    public java.lang.Object setCacheKey(java.lang.Object a0) {
        return null;
    }
    public void setCacheState(int a0) {
    }
    public void setHeight(int a0) {
    }
    public void setLooping(boolean a0) {
    }
    public void setStartPosition(long a0) {
    }
    public java.lang.Object setUrl(java.lang.Object a0) {
        return null;
    }
    public void setWidth(int a0) {
    }
}

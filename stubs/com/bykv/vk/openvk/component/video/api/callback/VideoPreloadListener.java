// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoPreloadListener {
    public VideoPreloadListener() {
    }
    public void onPreloadFail(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1) {
    }
}

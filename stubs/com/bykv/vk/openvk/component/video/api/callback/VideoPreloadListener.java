// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.callback;

// a preload callback that answers for video requests
public class VideoPreloadListener extends com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback {
    public VideoPreloadListener() {
    }
    @Override
    public void onPreloadFinish(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
        if (a0 instanceof com.bykv.vk.openvk.component.video.api.model.VideoRequest) {
            onPreloadSuccess((com.bykv.vk.openvk.component.video.api.model.VideoRequest) a0, a1);
        }
    }
    @Override
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1, java.lang.String a2) {
        if (a0 instanceof com.bykv.vk.openvk.component.video.api.model.VideoRequest) {
            onPreloadFailed((com.bykv.vk.openvk.component.video.api.model.VideoRequest) a0, a1, a2);
        }
    }
    public void onPreloadFail(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1) {
    }
}

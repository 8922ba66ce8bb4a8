// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.callback.VideoPreloadListener (the SDK is not in this build): only the members
// its callers use. It is the preload callback the video loader reports to, seen with the request type: the loader's reports reach these methods.
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoPreloadListener extends com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback {
    public VideoPreloadListener() {
    }
    public void onPreloadFail(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1, java.lang.String a2) {
    }
    public void onPreloadSuccess(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0, int a1) {
    }
    @java.lang.Override
    public void onPreloadFinish(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
        onPreloadSuccess(a0 instanceof com.bykv.vk.openvk.component.video.api.model.VideoRequest ? (com.bykv.vk.openvk.component.video.api.model.VideoRequest) a0 : null, a1);
    }
    @java.lang.Override
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1, java.lang.String a2) {
        com.bykv.vk.openvk.component.video.api.model.VideoRequest request = a0 instanceof com.bykv.vk.openvk.component.video.api.model.VideoRequest ? (com.bykv.vk.openvk.component.video.api.model.VideoRequest) a0 : null;
        onPreloadFail(request, a1, a2);
        onPreloadFailed(request, a1, a2);
    }
}

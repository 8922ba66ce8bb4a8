// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.preload.callback;

public class PreloadCallback {
    public PreloadCallback() {
    }
    public void onPreloadCached(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
    }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1, java.lang.String a2) {
    }
    public void onPreloadFinish(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
    }
}

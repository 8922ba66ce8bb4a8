// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback (the SDK is not in this build): only the members its callers use.
// It is the preload callback the obfuscated preloader (api.cy.vf) reports to as vf_2: finished, cached, failed.
package com.bykv.vk.openvk.component.video.api.preload.callback;

public class PreloadCallback implements com.bykv.vk.openvk.component.video.api.cy.vf.vf_2 {
    public PreloadCallback() {
    }
    public void onPreloadCached(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
    }
    public void onPreloadFailed(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1, java.lang.String a2) {
    }
    public void onPreloadFinish(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a0, int a1) {
    }
    @java.lang.Override
    public void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status) {
        onPreloadFinish(model, status);
    }
    @java.lang.Override
    public void s(com.bykv.vk.openvk.component.video.api.m.qv model, int status) {
        onPreloadCached(model, status);
    }
    @java.lang.Override
    public void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status, java.lang.String message) {
        onPreloadFailed(model, status, message);
    }
}

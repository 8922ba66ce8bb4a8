// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.cy.vf (the video preloader) (the SDK is not in this build): only the members its callers use.
// It is the obfuscated name of api.preload.VideoPreloader: a preload asked under that name runs vf() with the request (a qv) and the callback (a vf_2).
package com.bykv.vk.openvk.component.video.api.cy;

public interface vf extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader {
    void vf(android.content.Context context, com.bykv.vk.openvk.component.video.api.m.qv model, vf_2 callback);

    @java.lang.Override
    default java.lang.Object preload(android.content.Context context, com.bykv.vk.openvk.component.video.api.model.VideoUrlModel model, com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback callback) {
        vf(context, (com.bykv.vk.openvk.component.video.api.m.qv) model, callback);
        return null;
    }

    /** Hears how a preload ended. */
    interface vf_2 {
        void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status);
        void s(com.bykv.vk.openvk.component.video.api.m.qv model, int status);
        void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status, java.lang.String message);
    }
}

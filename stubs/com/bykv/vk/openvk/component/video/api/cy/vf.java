// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.cy.vf (the video preloader) (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cy;

public interface vf {
    void vf(android.content.Context context, com.bykv.vk.openvk.component.video.api.m.qv model, vf_2 callback);

    /** Hears how a preload ended. */
    interface vf_2 {
        void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status);
        void s(com.bykv.vk.openvk.component.video.api.m.qv model, int status);
        void vf(com.bykv.vk.openvk.component.video.api.m.qv model, int status, java.lang.String message);
    }
}

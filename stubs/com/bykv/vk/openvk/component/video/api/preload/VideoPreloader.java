// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.preload.VideoPreloader (the SDK is not in this build): only the members its callers use.
// The preloader the video loader asks; the obfuscated preloader interface api.cy.vf extends it.
package com.bykv.vk.openvk.component.video.api.preload;

public interface VideoPreloader {
    java.lang.Object preload(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoUrlModel a1, com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback a2);
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.impl.cache.preload.DefaultVideoPreloader (the SDK is not in this build): only the members its callers use.
// No download: a preload request calls back as finished with the request it was given.
package com.bykv.vk.openvk.component.video.impl.cache.preload;

public class DefaultVideoPreloader implements com.bykv.vk.openvk.component.video.api.preload.VideoPreloader {
    public DefaultVideoPreloader() {
    }
    @java.lang.Override
    public java.lang.Object preload(android.content.Context context, com.bykv.vk.openvk.component.video.api.model.VideoUrlModel model, com.bykv.vk.openvk.component.video.api.preload.callback.PreloadCallback callback) {
        if (callback != null) {
            callback.onPreloadFinish(model, 0);
        }
        return null;
    }
}

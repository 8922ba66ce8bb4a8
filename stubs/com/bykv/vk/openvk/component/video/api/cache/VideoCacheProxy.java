// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.cache.VideoCacheProxy (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class VideoCacheProxy {
    public VideoCacheProxy() {
    }
    public long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoModel a0) {
        return 0;
    }
    public boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoModel a0) {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.impl.cache.proxy.MediaCacheProxy (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.impl.cache.proxy;

public class MediaCacheProxy {
    public MediaCacheProxy() {
    }
}

// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.impl.cache.preload.DefaultVideoPreloader (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.impl.cache.preload;

public class DefaultVideoPreloader {
    public DefaultVideoPreloader() {
    }
}

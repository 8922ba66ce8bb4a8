// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.cache.CacheProxy (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheProxy {
    public CacheProxy() {
    }
    public void init() {
    }
    public void setCacheDir(java.lang.String a0) {
    }
}

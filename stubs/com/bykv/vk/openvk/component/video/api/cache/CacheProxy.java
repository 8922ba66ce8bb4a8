// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.cache.CacheProxy (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.cache;

public abstract class CacheProxy extends com.bykv.vk.openvk.component.video.api.cache.VideoCacheProxy implements com.bykv.vk.openvk.component.video.api.vf.s {
    public CacheProxy() {
    }
    // The readable names forward to the cache's own (obfuscated) members.
    public void init() {
        cy();
    }
    private java.lang.String cacheDir;
    public void setCacheDir(java.lang.String a0) {
        this.cacheDir = a0;
        vf(a0);
    }
    public java.lang.String getCacheDir() {
        return cacheDir;
    }
    public boolean isCached(com.bykv.vk.openvk.component.video.api.model.VideoRequest a0) {
        return false;
    }
    public long getCachedSize(com.bykv.vk.openvk.component.video.api.model.VideoPlayModel a0) {
        return 0;
    }
    public java.lang.String getFirstTag() {
        return null;
    }
    public java.lang.String getSecondTag() {
        return null;
    }
    public java.lang.String getThirdTag() {
        return null;
    }
    public java.lang.String getFourthTag() {
        return null;
    }
}

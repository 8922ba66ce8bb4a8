// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.impl.cache.proxy.MediaCacheProxy (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.component.video.impl.cache.proxy;

public class MediaCacheProxy extends com.bykv.vk.openvk.component.video.api.cache.CacheProxy {
    private java.lang.String baseDir;
    public MediaCacheProxy() {
    }
    @Override
    public void cy() {
    }
    @Override
    public java.lang.String m() {
        return baseDir;
    }
    @Override
    public java.lang.String qv() {
        return baseDir;
    }
    @Override
    public java.lang.String s() {
        return baseDir;
    }
    @Override
    public long s(com.bykv.vk.openvk.component.video.api.m.qv a0) {
        return 0L;
    }
    @Override
    public java.lang.String vf() {
        return baseDir;
    }
    @Override
    public boolean vf(com.bykv.vk.openvk.component.video.api.m.qv a0) {
        return false;
    }
    @Override
    public void vf(java.lang.String a0) {
        this.baseDir = a0;
    }
}

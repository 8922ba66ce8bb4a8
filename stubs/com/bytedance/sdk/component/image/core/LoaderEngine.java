// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.LoaderEngine (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class LoaderEngine {
    public LoaderEngine() {
    }
    public com.bytedance.sdk.component.image.core.decode.ByteDecoder decoderFor(com.bytedance.sdk.component.image.core.LoadRequest a0) {
        return null;
    }
    public java.lang.Object diskCache(com.bytedance.sdk.component.image.CacheSettings a0) {
        return null;
    }
    public java.lang.Object executor() {
        return null;
    }
    public com.bytedance.sdk.component.image.HttpClient httpClient() {
        return null;
    }
    public void onBadResponse() {
    }
}

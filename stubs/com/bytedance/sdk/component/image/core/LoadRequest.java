// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.LoadRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class LoadRequest {
    public LoadRequest() {
    }
    public java.lang.Object body() {
        return null;
    }
    public java.lang.Object cacheKey() {
        return null;
    }
    public com.bytedance.sdk.component.image.ImageCallback callback() {
        return null;
    }
    public java.lang.Object engine() {
        return null;
    }
    public java.lang.Object headers() {
        return null;
    }
    public int kind() {
        return 0;
    }
    public com.bytedance.sdk.component.image.ProgressListener listener() {
        return null;
    }
    public java.lang.Object method() {
        return null;
    }
    public java.lang.String pendingKey() {
        return null;
    }
    public void setFromCache(boolean a0) {
    }
    public void setNext(java.lang.Object a0) {
    }
    public com.bytedance.sdk.component.image.CacheSettings settings() {
        return null;
    }
    public boolean skipMemory() {
        return false;
    }
    public java.lang.Object url() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.core.LoadRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader.core;

public class LoadRequest {
    public LoadRequest() {
    }
    public java.lang.String getCacheKey() {
        return null;
    }
    private final LoadContext context = new LoadContext();
    public com.bytedance.sdk.component.loader.CacheSettings getCacheSettings() {
        return null;
    }
    public LoadContext getContext() {
        return context;
    }
    public int getLoadMode() {
        return 0;
    }
    public java.lang.String getRequestKey() {
        return null;
    }
    public void proceed(java.lang.Object a0) {
    }
    public void proceed(com.bytedance.sdk.component.loader.PipelineStep a0) {
    }
    public void setDataLength(int a0) {
    }
    public boolean shouldSearchAllCaches() {
        return false;
    }
}

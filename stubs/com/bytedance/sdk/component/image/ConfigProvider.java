// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class ConfigProvider {
    public ConfigProvider() {
    }
    public com.bytedance.sdk.component.image.ConfigProvider.EventCallback getCallback() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public boolean isCollectHeaders() {
        return false;
    }
    public boolean isNeedMonitor() {
        return false;
    }
    public java.lang.String resolveCacheKey(com.bytedance.sdk.component.image.core.LoadRequest a0) {
        return a0.url();
    }
    public java.lang.String resolveUrl(com.bytedance.sdk.component.image.core.LoadRequest a0) {
        return a0.url();
    }
    /** Hears the load's progress events (code, extra). */
    public interface EventCallback {
        void onEvent(int a0, java.lang.Object a1);
    }
}

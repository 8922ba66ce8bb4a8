// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class RequestConfig extends com.bytedance.sdk.component.events.model.RequestConfig {
    public RequestConfig() {
    }
    public int extractRetryCount(com.bytedance.sdk.component.event.model.RequestConfig a0) {
        return 0;
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.component.engine.api.AdSettings getSettings() {
        return null;
    }
    public boolean isMultiProcess() {
        return false;
    }
    public void reportAction(com.bytedance.sdk.component.eventlog.api.RequestConfig a0) {
    }
    public void reportEvent(com.bytedance.sdk.component.eventlog.api.RequestConfig a0) {
    }
    public void setCacheKeyProvider(com.bytedance.sdk.component.engine.api.CacheKeyProvider a0) {
    }
    public void setEnabled(boolean a0) {
    }
    public boolean isReady() {
        return false;
    }
}

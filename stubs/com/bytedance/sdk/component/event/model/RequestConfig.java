// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class RequestConfig extends com.bytedance.sdk.component.eventlog.api.RequestConfig {
    public RequestConfig() {
    }
    public com.bytedance.sdk.component.storage.api.Encoder getCipher() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.component.event.model.DatabaseProvider getDbHelper() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public com.bytedance.sdk.component.event.model.AdSettings getSettings() {
        return null;
    }
    public void reportFetchResult(java.util.List<com.bytedance.sdk.component.event.model.RequestItem> a0) {
    }
}

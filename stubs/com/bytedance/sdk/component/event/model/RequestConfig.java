// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class RequestConfig {
    public RequestConfig() {
    }
    public java.lang.Object getCipher() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public java.lang.Object getDbHelper() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public com.bytedance.sdk.component.event.model.AdSettings getSettings() {
        return null;
    }
    public void reportFetchResult(java.util.List<com.bytedance.sdk.component.event.model.RequestItem> a0) {
    }
}

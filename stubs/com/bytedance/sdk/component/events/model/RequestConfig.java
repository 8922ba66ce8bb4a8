// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.model.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.model;

public class RequestConfig extends com.bytedance.sdk.component.events.api.RequestConfig {
    public RequestConfig() {
    }
    public RequestConfig(android.content.Context a0) {
    }
    public android.content.Context getContext() {
        return null;
    }
    public com.bytedance.sdk.component.ei.cache.policy.CachePolicy getDefaultPolicy() {
        return null;
    }
    public java.lang.String getLogOption() {
        return null;
    }
    public com.bytedance.sdk.component.ei.cache.policy.CachePolicy getLogPolicy() {
        return null;
    }
    public com.bytedance.sdk.component.ei.cache.policy.CachePolicy getPrimaryPolicy() {
        return null;
    }
    public com.bytedance.sdk.component.ei.cache.policy.CachePolicy getSessionPolicy() {
        return null;
    }
    public com.bytedance.sdk.component.ei.cache.policy.CachePolicy getTypedPolicy() {
        return null;
    }
    public boolean isReportable(com.bytedance.sdk.component.event.model.RequestConfig a0) {
        return false;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class RequestConfig extends com.bytedance.sdk.component.event.model.RequestConfig {
    public RequestConfig() {
    }
    public java.lang.Object extractInnerMessage(com.bytedance.sdk.component.event.model.RequestConfig a0) {
        return null;
    }
    public java.lang.String getRequestPayload(com.bytedance.sdk.component.event.model.RequestConfig a0) {
        return null;
    }
    public java.lang.String getResponseMessage(com.bytedance.sdk.component.event.model.RequestConfig a0) {
        return null;
    }
    public com.bytedance.sdk.component.event.api.AdSettings getSettings() {
        return null;
    }
}

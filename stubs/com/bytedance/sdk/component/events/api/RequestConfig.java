// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.api;

public class RequestConfig {
    public RequestConfig() {
    }
    public java.lang.Object getCipher() {
        return null;
    }
    public java.lang.Object getTableNames() {
        return null;
    }
}

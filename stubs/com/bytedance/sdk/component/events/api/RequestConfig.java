// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.api.RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.api;

public class RequestConfig extends com.bytedance.sdk.component.event.api.RequestConfig {
    public RequestConfig() {
    }
    public com.bytedance.sdk.component.storage.api.Encoder getCipher() {
        return null;
    }
    public com.bytedance.sdk.component.events.api.TableNames getTableNames() {
        return null;
    }
}

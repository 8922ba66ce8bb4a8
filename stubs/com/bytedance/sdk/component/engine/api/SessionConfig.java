// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.SessionConfig (the SDK is not in this build): the config a
// log session is created from (a RequestConfig with its key); only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class SessionConfig extends com.bytedance.sdk.component.engine.api.RequestConfig {
    private java.lang.String key;
    private android.content.Context context;
    public SessionConfig() {
    }
    public SessionConfig(java.lang.String key, android.content.Context context) {
        this.key = key;
        this.context = context;
    }
    @Override
    public android.content.Context getContext() {
        return context;
    }
    public java.lang.String getKey() {
        return key;
    }
}

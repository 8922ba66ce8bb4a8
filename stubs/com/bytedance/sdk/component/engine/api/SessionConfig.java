// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.SessionConfig: the config a session is created with (a RequestConfig under its session key).
package com.bytedance.sdk.component.engine.api;

public class SessionConfig extends com.bytedance.sdk.component.engine.api.RequestConfig {
    private java.lang.String key;
    public SessionConfig() {
    }
    public java.lang.String getKey() {
        return key;
    }
}

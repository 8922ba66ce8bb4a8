// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.SessionConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class SessionConfig {
    public SessionConfig() {
    }
    public boolean getContext() {
        return false;
    }
    public java.lang.Object getKey() {
        return null;
    }
}

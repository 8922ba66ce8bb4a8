// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.session.SessionDispatcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.session;

public class SessionDispatcher {
    public SessionDispatcher() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

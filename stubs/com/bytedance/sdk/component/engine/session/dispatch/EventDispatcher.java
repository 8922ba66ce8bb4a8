// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.session.dispatch.EventDispatcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.session.dispatch;

public class EventDispatcher {
    public EventDispatcher() {
    }
    public static java.lang.Object forConfig(com.bytedance.sdk.component.engine.api.RequestConfig a0) {
        return null;
    }
}

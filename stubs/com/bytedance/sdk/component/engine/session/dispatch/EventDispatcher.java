// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.session.dispatch.EventDispatcher (cross-process event hand-off): only the members its callers use; nothing is sent.
package com.bytedance.sdk.component.engine.session.dispatch;

public class EventDispatcher {
    private final com.bytedance.sdk.component.engine.api.RequestConfig config;
    public EventDispatcher() {
        this(null);
    }
    public EventDispatcher(com.bytedance.sdk.component.engine.api.RequestConfig config) {
        this.config = config;
    }
    public static com.bytedance.sdk.component.engine.session.dispatch.EventDispatcher forConfig(com.bytedance.sdk.component.engine.api.RequestConfig a0) {
        return new EventDispatcher(a0);
    }
    public void sendLog(java.lang.String type, java.util.List<java.lang.String> items, boolean flag, java.util.Map<java.lang.String, java.lang.String> headers, org.json.JSONObject extra) {
    }
    public void sendEvent(java.lang.String event) {
    }
}

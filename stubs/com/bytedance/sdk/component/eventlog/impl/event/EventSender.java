// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.impl.event.EventSender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl.event;

public class EventSender {
    private final com.bytedance.sdk.component.eventlog.api.RequestConfig config;
    public EventSender(com.bytedance.sdk.component.eventlog.api.RequestConfig config) {
        this.config = config;
    }
    public static EventSender create(com.bytedance.sdk.component.eventlog.api.RequestConfig a0) {
        return new EventSender(a0);
    }
    // No network in this build: the batch is dropped.
    public void send(java.lang.String endpoint, java.util.List<java.lang.String> list, java.lang.Boolean batch, java.util.Map<java.lang.String, java.lang.String> headers, org.json.JSONObject extra) {
    }
    public void delete(java.lang.String endpoint) {
    }
}

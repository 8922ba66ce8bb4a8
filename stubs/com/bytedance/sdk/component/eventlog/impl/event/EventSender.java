// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.impl.event.EventSender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.impl.event;

public class EventSender {
    public EventSender() {
    }
    public static java.lang.Object create(com.bytedance.sdk.component.eventlog.api.RequestConfig a0) {
        return null;
    }
}

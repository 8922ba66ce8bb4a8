// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.dispatch.builder.EventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.dispatch.builder;

public class EventBuilder {
    public EventBuilder() {
    }
    public EventBuilder(java.lang.String a0) {
    }
    public java.lang.Object setJson(java.lang.Object a0) {
        return null;
    }
}

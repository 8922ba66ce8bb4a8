// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.dispatch.builder.EventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.dispatch.builder;

public class EventBuilder {
    public EventBuilder() {
    }
    public EventBuilder(java.lang.String a0) {
    }
    public com.bytedance.sdk.component.event.dispatch.builder.EventBuilder setJson(java.lang.Object a0) {
        return null;
    }
    public com.bytedance.sdk.component.event.dispatch.builder.EventBuilder setParams(java.util.HashMap a0) {
        return this;
    }
    public java.lang.Object build() {
        return null;
    }
}

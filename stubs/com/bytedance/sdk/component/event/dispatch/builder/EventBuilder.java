// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.dispatch.builder.EventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.dispatch.builder;

public class EventBuilder {
    private java.lang.String name;
    private java.lang.Object json;
    private java.util.HashMap params;
    public EventBuilder() {
    }
    public EventBuilder(java.lang.String a0) {
        this.name = a0;
    }
    public com.bytedance.sdk.component.event.dispatch.builder.EventBuilder setJson(java.lang.Object a0) {
        this.json = a0;
        return this;
    }
    public com.bytedance.sdk.component.event.dispatch.builder.EventBuilder setParams(java.util.HashMap a0) {
        this.params = a0;
        return this;
    }
    public Event build() {
        return new Event(name, json, params);
    }
    // the built event; the SDK's dispatcher is not in this build, so sending it goes nowhere
    public static class Event {
        public final java.lang.String name;
        public final java.lang.Object json;
        public final java.util.HashMap params;
        public Event(java.lang.String name, java.lang.Object json, java.util.HashMap params) {
            this.name = name;
            this.json = json;
            this.params = params;
        }
        public void send() {
        }
    }
}

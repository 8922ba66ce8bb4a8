// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.report.event.EventBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report.event;

public class EventBuilder {
    public EventBuilder() {
    }
    public void fillJson(org.json.JSONObject a0) {
    }
    public com.bytedance.sdk.openadsdk.core.report.event.EventBuilder setUniqueKey(java.lang.String a0) {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.EventBuilder setLabel(java.lang.Object a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.EventBuilder setLandingUrl(java.lang.String a0) {
        return this;
    }
    public com.bytedance.sdk.openadsdk.core.report.event.EventBuilder setTag(java.lang.String a0) {
        return this;
    }
    public void report(java.lang.Object a0) {
    }
}

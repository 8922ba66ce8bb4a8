// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.EventSink (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event;

public interface EventSink {
    void dispatchStored(java.lang.String a0);
    void report(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2, java.util.Map<java.lang.String, java.lang.String> a3, org.json.JSONObject a4);
}

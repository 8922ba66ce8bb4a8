// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.record.EventRecorder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.record;

public class EventRecorder {
    public EventRecorder() {
    }
    public static com.bytedance.sdk.openadsdk.core.record.EventRecorder getInstance() {
        return null;
    }
    public void record(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
}

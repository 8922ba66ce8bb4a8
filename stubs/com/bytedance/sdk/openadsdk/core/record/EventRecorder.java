// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.record.EventRecorder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.record;

public class EventRecorder {
    public EventRecorder() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}

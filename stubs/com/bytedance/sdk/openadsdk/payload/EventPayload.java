// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.payload.EventPayload (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.payload;

public class EventPayload {
    public EventPayload() {
    }
}

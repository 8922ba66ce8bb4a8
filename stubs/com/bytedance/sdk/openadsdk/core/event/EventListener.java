// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.event.EventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class EventListener {
    public EventListener() {
    }
}

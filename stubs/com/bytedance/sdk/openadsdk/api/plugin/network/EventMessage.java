// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.network.EventMessage (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin.network;

public class EventMessage {
    public EventMessage() {
    }
    public EventMessage(java.lang.String a0) {
    }
}

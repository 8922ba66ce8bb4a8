// Stand-in for the Pangle SDK's com.bykv.vk.openvk.api.proto.EventListener (the SDK is not in this build): only the members its callers use.
package com.bykv.vk.openvk.api.proto;

public class EventListener {
    public EventListener() {
    }
    public java.lang.Object onEvent(int a0, com.bytedance.sdk.openadsdk.api.plugin.network.EventMessage a1) {
        return null;
    }
}

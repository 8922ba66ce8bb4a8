// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.listener.ListenerRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event.listener;

public class ListenerRegistry {
    public ListenerRegistry() {
    }
    public com.bytedance.adsdk.ugeno.event.listener.EventHandler getListener(java.lang.String a0) {
        return null;
    }
}

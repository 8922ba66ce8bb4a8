// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.listener.EventHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event.listener;

public class EventHandler {
    public EventHandler() {
    }
    public void onEvent(java.lang.String a0) {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.ActionRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ActionRegistry {
    public ActionRegistry() {
    }
    public static com.bytedance.adsdk.ugeno.event.ActionCreator getCreator(java.lang.String a0) {
        return null;
    }
}

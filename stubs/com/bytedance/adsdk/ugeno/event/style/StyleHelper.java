// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.style.StyleHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event.style;

public class StyleHelper extends com.bytedance.adsdk.ugeno.event.listener.ListenerRegistry {
    public StyleHelper() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.WidgetRegistry (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class WidgetRegistry {
    public WidgetRegistry() {
    }
    public static com.bytedance.adsdk.ugeno.layout.ResponseBody2 getFactory(java.lang.String a0) {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.component.ComponentListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class ComponentListener {
    public ComponentListener() {
    }
    public static class ComponentCallback {
        public ComponentCallback() {
        }
        public java.util.Map<java.lang.String, java.lang.String> getArgs() {
            return null;
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.ComponentListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ComponentListener {
    public ComponentListener() {
    }
    public static class ComponentCallback {
        public ComponentCallback() {
        }
        public ComponentCallback(java.lang.Object a0) {
        }
        public java.lang.String getName() {
            return null;
        }
        public java.util.Map<java.lang.String, java.lang.String> getParams() {
            return null;
        }
        public java.lang.String getType() {
            return null;
        }
        public void setName(java.lang.String a0) {
        }
        public void setParams(java.util.HashMap<java.lang.String,java.lang.String> a0) {
        }
        public void setType(java.lang.String a0) {
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.interaction.ComponentListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.interaction;

public class ComponentListener {
    public ComponentListener() {
    }
    public com.bytedance.adsdk.ugeno.interaction.ComponentListener.ComponentCallback getComponent() {
        return null;
    }
    public java.lang.Object getData() {
        return null;
    }
    public java.lang.Object getParams() {
        return null;
    }
    public static com.bytedance.adsdk.ugeno.interaction.ComponentListener parse(org.json.JSONObject a0, org.json.JSONObject a1) {
        return null;
    }
    public static class ComponentCallback {
        public ComponentCallback() {
        }
        public java.util.Map<java.lang.String, java.lang.String> getAttributes() {
            return null;
        }
        public java.lang.String getGroup() {
            return null;
        }
        public java.lang.String getKind() {
            return null;
        }
        public java.lang.String getLabel() {
            return null;
        }
        public java.lang.String getTag() {
            return null;
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.TemplateLoader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class TemplateLoader {
    public TemplateLoader() {
    }
    public static java.lang.Object load(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps a0, java.lang.Object a1) {
        return null;
    }
    public static java.lang.Object load(java.lang.Object a0, java.lang.Object a1) {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
        public void onLoaded(org.json.JSONObject a0) {
        }
    }
    public static class LoadCallback<T0, T1> {
        public LoadCallback() {
        }
        public void onLoaded(org.json.JSONObject a0) {
        }
    }
}

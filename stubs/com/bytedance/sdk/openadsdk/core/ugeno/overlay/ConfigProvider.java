// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class ConfigProvider {
    public ConfigProvider() {
    }
    public static java.lang.Object load(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps a0, java.lang.Object a1) {
        return null;
    }
    public static class Callback {
        public Callback() {
        }
        public void onResult(org.json.JSONObject a0) {
        }
    }
}

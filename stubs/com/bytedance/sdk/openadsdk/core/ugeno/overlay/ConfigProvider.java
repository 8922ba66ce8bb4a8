// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.ConfigProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public class ConfigProvider {
    public ConfigProvider() {
    }
    public static class Callback {
        public Callback() {
        }
        public void onResult(org.json.JSONObject a0) {
        }
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class NativeTemplate extends com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplateData {
    public NativeTemplate() {
    }
    public org.json.JSONObject getConfig() {
        return null;
    }
    public org.json.JSONObject getDataJson() {
        return null;
    }
    public org.json.JSONObject getRewardConfig() {
        return null;
    }
}

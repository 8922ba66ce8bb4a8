// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.TemplateCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCache {
    public TemplateCache() {
    }
    public static com.bytedance.sdk.openadsdk.core.ugeno.TemplateCache getInstance() {
        return null;
    }
    public org.json.JSONObject getTemplate(java.lang.String a0, java.lang.String a1) {
        return null;
    }
}

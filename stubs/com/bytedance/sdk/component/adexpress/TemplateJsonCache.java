// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.TemplateJsonCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class TemplateJsonCache {
    public TemplateJsonCache() {
    }
    public static org.json.JSONObject loadJson(java.lang.String a0) {
        return null;
    }
}

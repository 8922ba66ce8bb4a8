// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.flex.TemplateComposer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.flex;

public class TemplateComposer {
    public TemplateComposer() {
    }
    public static org.json.JSONObject compose(org.json.JSONObject a0, org.json.JSONObject a1) {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplateData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class NativeTemplateData {
    public NativeTemplateData() {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}

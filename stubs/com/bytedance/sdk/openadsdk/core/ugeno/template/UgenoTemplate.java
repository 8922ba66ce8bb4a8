// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.template.UgenoTemplate (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class UgenoTemplate {
    public UgenoTemplate() {
    }
    public org.json.JSONObject getRewardConfig() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.ui.NativeTemplate (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.ui;

public class NativeTemplate {
    public NativeTemplate() {
    }
    public org.json.JSONObject getDataJson() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.TemplateDataProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class TemplateDataProvider {
    public TemplateDataProvider() {
    }
    public org.json.JSONObject getData() {
        return null;
    }
}

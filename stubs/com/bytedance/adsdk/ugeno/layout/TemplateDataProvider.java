// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.TemplateDataProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class TemplateDataProvider extends com.bytedance.adsdk.ugeno.render.DataSource {
    public TemplateDataProvider() {
    }
    public org.json.JSONObject getData() {
        return null;
    }
}

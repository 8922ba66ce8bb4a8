// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.TemplateEnv (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class TemplateEnv extends com.bytedance.adsdk.ugeno.layout.TemplateDataProvider {
    public TemplateEnv() {
    }
    public void bindTemplate(com.bytedance.adsdk.ugeno.layout.TemplateDataProvider a0) {
    }
    public void setContext(android.content.Context a0) {
    }
    public void setParams(java.util.Map a0) {
    }
}

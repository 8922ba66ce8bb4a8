// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateCallback {
    public TemplateCallback() {
    }
    public void onTemplateLoaded(java.lang.String a0) {
    }
}

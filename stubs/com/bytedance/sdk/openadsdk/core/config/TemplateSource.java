// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.TemplateSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class TemplateSource {
    public TemplateSource() {
    }
    public java.lang.String getTemplateData() {
        return null;
    }
    public java.lang.String getTemplateId() {
        return null;
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.template.TemplateConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.template;

public class TemplateConfig {
    public TemplateConfig() {
    }
}

// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class TemplateProps {
    public TemplateProps() {
    }
    public java.lang.String getTemplateId() {
        return null;
    }
    public java.lang.String getTemplateName() {
        return null;
    }
    public void setId(java.lang.String a0) {
    }
    public void setName(java.lang.String a0) {
    }
    public void setTemplateId(java.lang.String a0) {
    }
    public void setTemplateKey(java.lang.String a0) {
    }
    public void setTemplateVersion(java.lang.String a0) {
    }
    public void setUrl(java.lang.String a0) {
    }
}
